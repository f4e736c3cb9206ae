/*
 * Holds a status and a Token string; @Keep protects both names from shrinking.
 */
package com.velraRel.sinhala

import androidx.annotation.Keep

@Keep
data class OTPResponse(val status: String, val Token: String)
