/*
 * Gson model of the server's answer, made of a numeric action code and the target link.
 */
package com.dalnoren.two.features.deeplink

import com.google.gson.annotations.SerializedName

data class DeepLinkActionModel(

        @SerializedName("Action")
        var action: Int = 0,

        @SerializedName("Link")
        var link: String = ""
)
