/*
 * Gson model holding the error text read from the ErrorText key, an empty string by default.
 */
package com.dalnoren.two.features.compactresultlist

import com.google.gson.annotations.SerializedName

data class ResultListError(
    @SerializedName("ErrorText")
    var errorText: String = "",
)
