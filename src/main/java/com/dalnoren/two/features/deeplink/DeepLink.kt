/*
 * Gson request body that carries the raw link sent to the server for resolution.
 */
package com.dalnoren.two.features.deeplink

import com.google.gson.annotations.SerializedName

data class DeepLink(

        @SerializedName("Link")
        var link: String = ""
)
