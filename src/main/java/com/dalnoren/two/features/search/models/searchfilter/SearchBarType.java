/*
 * Search bar kinds, read from and written as the JSON strings "price" and "location" through Gson.
 */
package com.dalnoren.two.features.search.models.searchfilter;

import com.google.gson.annotations.SerializedName;

public enum SearchBarType {
    @SerializedName("price")
    PRICE,

    @SerializedName("location")
    LOCATION,
}
