/*
 * Gson model for a list of legal entries, each with a type, title and link; the init block sets
 * the list to empty.
 */
package com.dalnoren.two.model.cookiepolicy

import com.google.gson.annotations.SerializedName

class LegalModels{

    @SerializedName("LegalModels")
    lateinit var legalModels: List<LegalModel>

    init {
        legalModels = ArrayList()
    }

    class LegalModel {
        @SerializedName("Type")
        var type:Int = -1

        @SerializedName("Title")
        var title:String = ""

        @SerializedName("Link")
        var link:String = ""
    }
}
