/*
 * Insight kinds, which Gson reads from the JSON strings "1", "2" and "3".
 */
package com.dalnoren.two.features.objectinsights

import com.google.gson.annotations.SerializedName

enum class ObjectInsightType {
    @SerializedName("1")
    SEEN,

    @SerializedName("2")
    SAVED,

    @SerializedName("3")
    PUBLICATION_DATE
}
