/*
 * Holds one status string as an immutable data class.
 */
package com.velraRel.sinhala

import androidx.annotation.Keep

@Keep
data class AvatarUploadResponseModel(
   val status:String
)
