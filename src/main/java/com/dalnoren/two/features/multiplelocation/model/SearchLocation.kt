/*
 * One search location, filled by Gson from the JSON keys in SerializedName and parcelable so it
 * can be passed between screens. Children nest more locations of the same type, so a tree of areas
 * can be held. Two entries that differ only in display text compare equal and hash alike.
 */
package com.dalnoren.two.features.multiplelocation.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchLocation(
    @SerializedName("GeographicalAreaType")
    val geographicalAreaType: GeographicalAreaType,

    @SerializedName("Label")
    var label: String,

    @SerializedName("Value")
    val value: String,

    @SerializedName("Children")
    var children: MutableList<SearchLocation>? = null,

    var isCurrentLocationSearch: Boolean = false
) : Parcelable {

    // The label is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchLocation

        if (geographicalAreaType != other.geographicalAreaType) return false
        if (value != other.value) return false
        // The list comparison calls equals on each nested SearchLocation, so whole subtrees are
        // compared, and a null list never equals an empty one.
        if (children != other.children) return false
        if (isCurrentLocationSearch != other.isCurrentLocationSearch) return false

        return true
    }

    override fun hashCode(): Int {
        var result = geographicalAreaType.hashCode()
        result = 31 * result + value.hashCode()
        // Null children hash to 0, while an empty list hashes to 1, which matches the split in
        // equals.
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + isCurrentLocationSearch.hashCode()
        return result
    }
}
