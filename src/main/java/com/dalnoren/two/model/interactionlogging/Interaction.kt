/*
 * Holds one logged user interaction, with field names mapped to JSON keys through Gson. The
 * interaction type and resource type are needed to build it; the user, anonymity, ids, paging and
 * query fields start null and are set afterwards.
 */
package com.dalnoren.two.model.interactionlogging

import com.google.gson.annotations.SerializedName

data class Interaction(
        @SerializedName("InteractionType")
        var interactionType: String,
        @SerializedName("ResourceType")
        var resourceType: String) {

    @SerializedName("UUID")
    var userId: String? = null

    @SerializedName("IsAnonymous")
    var isAnonymous: Boolean? = null

    @SerializedName("GlobalIds")
    var globalIds: List<Long?>? = null

    @SerializedName("Paging")
    var paging: InteractionPaging? = null

    @SerializedName("SearchQuery")
    var searchQuery: String? = null

    /**
     * toString to print out safe info, without potentially sensitive values
     * */
    override fun toString(): String {
        // Only the two type strings and the search query are printed, so the user id, anonymity
        // flag, global ids and paging never appear in logs.
        return "Interaction{" +
                "InteractionType='" + interactionType + '\'' +
                ", ResourceType='" + resourceType + '\'' +
                ", SearchQuery='" + searchQuery + '\'' +
                "}"
    }
}
