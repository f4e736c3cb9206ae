/*
 * Mutable data record holding an Int id and six String fields.
 */
package com.velraRel.sinhala

import androidx.annotation.Keep

@Keep
data class Category(
        var id : Int,
        var name : String,
        var translate : String,
        var img : String,
        var usAudio : String,
        var auAudio : String,
        var ukAudio : String
)
