/*
 * Holds a user email with an integer rank; @Keep keeps it through code shrinking.
 */
package com.velraRel.sinhala

import androidx.annotation.Keep

@Keep
data class GameRankModel(val user_email: String, val rank: Int)
