/*
 * One history row; HistoryActivity uses its object_id for deletes and audio lookups.
 */
package com.velraRel.sinhala

import androidx.annotation.Keep

@Keep
data class HistoryListModelApi(val id: Int, val user_id: Int, val type: String, val object_id: String)
