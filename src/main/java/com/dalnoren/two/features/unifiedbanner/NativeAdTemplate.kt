/*
 * Parcelable template read by Gson from GlobalId, Id and Type; the banner checks compare Type with
 * NativeBannerType codes.
 */
package com.dalnoren.two.features.unifiedbanner

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NativeAdTemplate(
    @SerializedName("GlobalId") var globalId:Long? = 0,
    @SerializedName("Id") var templateId:String = "",
    @SerializedName("Type") var nativeAdType:Int = 0
):Parcelable
