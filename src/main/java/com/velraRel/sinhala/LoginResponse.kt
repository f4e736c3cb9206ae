/*
 * Carries a single status string; @Keep keeps its name through code shrinking.
 */
package com.velraRel.sinhala

import androidx.annotation.Keep

@Keep
data class LoginResponse(val status: String)
