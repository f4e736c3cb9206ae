/*
 * Holds an id and two language strings; all three have defaults, which gives a no-argument
 * constructor.
 */
package com.velraRel.sinhala

import androidx.annotation.Keep

@Keep
data class Settings(

    var id: Int = 0,
    var englishLanguage: String = "",
    var secondLanguage: String = ""
)
