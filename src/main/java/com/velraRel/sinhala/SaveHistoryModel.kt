/*
 * Status and info strings typed as the reply of SearchActivity's saveHistory call.
 */
package com.velraRel.sinhala

import androidx.annotation.Keep

@Keep
data class SaveHistoryModel(val status: String, val info: String)
