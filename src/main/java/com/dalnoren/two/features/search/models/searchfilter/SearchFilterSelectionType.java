/*
 * How a filter is chosen, with each constant mapped by Gson to its lowercase JSON string. A string
 * matching none of them reads as null.
 */
package com.dalnoren.two.features.search.models.searchfilter;

import com.google.gson.annotations.SerializedName;

public enum SearchFilterSelectionType {

    @SerializedName("sort")
    SORT,

    @SerializedName("location")
    LOCATION,

    @SerializedName("singleselect")
    SINGLE_SELECT,

    @SerializedName("multiselect")
    MULTI_SELECT,

    @SerializedName("range")
    RANGE,

    @SerializedName("channelselect")
    CHANNEL_SELECT
}
