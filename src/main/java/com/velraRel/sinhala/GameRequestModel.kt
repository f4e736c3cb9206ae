/*
 * Carries one game result: status, rank, rating word, answer counts, time and the ranking list.
 */
package com.velraRel.sinhala

import androidx.annotation.Keep

@Keep
data class GameRequestModel(
    val status: String,
    val your_rank: Int,
    val rating_word: String,
    val correct: Int,
    val total: Int,
    val inCorrect: Int,
    val time: Int,
    val rank_list: ArrayList<GameRankModel>
)
