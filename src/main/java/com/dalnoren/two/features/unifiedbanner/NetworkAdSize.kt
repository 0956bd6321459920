/*
 * Parcelable ad width and height read by Gson from Width and Height, both defaulting to zero.
 */
package com.dalnoren.two.features.unifiedbanner

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NetworkAdSize(
    @SerializedName("Width") var width:Int = 0,
    @SerializedName("Height") var height: Int = 0
): Parcelable
