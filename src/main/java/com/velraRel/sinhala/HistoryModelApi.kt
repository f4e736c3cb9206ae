/*
 * Holds one list of HistoryListModelApi items; @Keep stops shrinking from renaming them.
 */
package com.velraRel.sinhala

import androidx.annotation.Keep

@Keep
data class HistoryModelApi(val obj_list: ArrayList<HistoryListModelApi>)
