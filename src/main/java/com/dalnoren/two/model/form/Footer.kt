/*
 * Gson model holding footer rich text lines, set to an empty list at construction.
 */
package com.dalnoren.two.model.form

import com.dalnoren.two.model.`object`.RichText
import com.google.gson.annotations.SerializedName

class Footer {
    @SerializedName("Line")
    lateinit var line: List<RichText>
    init {
        line = ArrayList()
    }
}
