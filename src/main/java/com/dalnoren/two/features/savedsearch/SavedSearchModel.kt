/*
 * Request body for saving a search; Gson serialises searchUrl under the JSON key "SearchUrl".
 */
package com.dalnoren.two.features.savedsearch

import com.google.gson.annotations.SerializedName

data class SavedSearchModel(
    @SerializedName("SearchUrl")
    val searchUrl: String?
)
