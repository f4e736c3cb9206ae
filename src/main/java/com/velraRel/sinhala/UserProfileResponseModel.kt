/*
 * Profile reply with a nullable avatar; @Keep shields it from code shrinking.
 */
package com.velraRel.sinhala

import androidx.annotation.Keep

@Keep
data class UserProfileResponseModel(val avatar: String?)
