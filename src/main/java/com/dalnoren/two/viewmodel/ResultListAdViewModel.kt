/*
 * Holds one advertisement row in a result list, with a URL, ad type and offer kind next to
 * nullable native-ad content and an Ad Manager view.
 */
package com.dalnoren.two.viewmodel

import com.dalnoren.two.features.multiplelocation.model.SoortAanbodEnum
import com.dalnoren.two.model.advertising.AdType
import com.dalnoren.two.model.`object`.RichTextLine
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * As a data class it generates its own equals and hashCode over these six properties, replacing
 * the base versions, so labelType is not compared.
 */
data class ResultListAdViewModel(
    var url: String? = null,
    var nativeAdView: NativeCustomFormatAd? = null,
    var adType: AdType? = null,
    var soortAanbod: SoortAanbodEnum? = null,
    var nativeAd: NativeAd? = null,
    var networkAd: NetworkAd? = null,
) : ResultListBaseModel() {

    data class NativeAd(
        var type: Int = 0,
        var mainAdImage: com.google.android.gms.ads.nativead.NativeAd.Image? = null,
        var infoAd: MutableList<RichTextLine>? = null,
        var status: RichTextLine? = null,
        var kantoorAdTitle: CharSequence = "",
        var kantoorAdSubTitle: CharSequence = "",
        var kantoorAdLocation: CharSequence = "",
        var trackingPixelUrl: CharSequence = ""
    )

    data class NetworkAd(
        var publisherAdView: AdManagerAdView? = null,
    )
}
