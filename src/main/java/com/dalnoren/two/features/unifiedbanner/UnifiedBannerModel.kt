/*
 * Holds one banner section's settings as read from JSON by Gson, and @Parcelize generates the
 * Parcelable code so it can be put in a Bundle or Intent.
 */
package com.dalnoren.two.features.unifiedbanner

import android.os.Parcelable
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, and adUnit is the only non-null one, starting empty; the JSON key
 * BannerAdSizes fills networkAdSizes.
 */
@Parcelize
data class UnifiedBannerModel(

    @SerializedName("Site")
    var site: String? = null,

    @SerializedName("Link")
    var link: String? = null,

    @SerializedName("NativeAdTemplates")
    var nativeAdTemplates: List<NativeAdTemplate>? = null,

    @SerializedName("BannerAdSizes")
    var networkAdSizes: List<NetworkAdSize>? = null,

    @SerializedName("ContentUrl")
    var contentUrl: String? = null,

    @SerializedName("AdUnit")
    var adUnit: String = ""
) : SectionBaseModel(), Parcelable
