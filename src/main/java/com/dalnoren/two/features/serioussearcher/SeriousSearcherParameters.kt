/*
 * Gson fills each property from the JSON key named in its annotation.
 */
package com.dalnoren.two.features.serioussearcher

import com.google.gson.annotations.SerializedName

class SeriousSearcherParameters {
    @SerializedName("SeriousSearcher")
    var seriousSearcher: Boolean = false

    @SerializedName("GTMPayload")
    var gtmPayload: String = ""
}
