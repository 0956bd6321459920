/*
 * A data-binding adapter sets an ImageView's aspect ratio inside a ConstraintLayout. Extension
 * checks classify a banner model by the type and id of its native ad templates, and both Lenen
 * checks need a type match plus a case-insensitive id match.
 */
package com.dalnoren.two.features.unifiedbanner

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.dalnoren.two.utils.FundaTextUtils

@BindingAdapter("ratio")
fun ImageView.dimensionRatio(ratio: String?) {
    // Outside a ConstraintLayout the ratio is ignored; a null ratio falls back to "2:1", width
    // twice the height.
    if (parent is ConstraintLayout) {
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = ratio ?: "2:1"
    }
}

fun UnifiedBannerModel.isSponsorBlok(): Boolean {
    // A null or empty list gives false; otherwise one template of any of the three sponsor types
    // is enough.
    if(this.nativeAdTemplates == null || this.nativeAdTemplates!!.isEmpty()) return false
    return this.nativeAdTemplates!!.any {
        it.nativeAdType  == NativeBannerType.SPONSORBLOK.type ||
                it.nativeAdType == NativeBannerType.SPONSORBLOK_LENEN.type ||
                it.nativeAdType == NativeBannerType.SPONSORBLOK_LENEN_CLICK_OUT.type
    }
}

fun UnifiedBannerModel.isLenenSponsorBlok(customTemplateId: String): Boolean {
    if(this.nativeAdTemplates == null) return false
    // A blank id matches nothing, so this returns false before scanning; "abc" matches a
    // SPONSORBLOK_LENEN template with id "ABC".
    if(FundaTextUtils.isNullOrEmptyOrWhitespace(customTemplateId)) return false

    return this.nativeAdTemplates!!.any {
        it.nativeAdType  == NativeBannerType.SPONSORBLOK_LENEN.type &&
                FundaTextUtils.isNotEmpty(it.templateId) &&
                it.templateId.equals(customTemplateId, true)

    }
}

fun UnifiedBannerModel.isSponsorBlokLenenClickout(customTemplateId: String): Boolean {
    if(this.nativeAdTemplates == null) return false
    if(FundaTextUtils.isNullOrEmptyOrWhitespace(customTemplateId)) return false

    return this.nativeAdTemplates!!.any {
        it.nativeAdType  == NativeBannerType.SPONSORBLOK_LENEN_CLICK_OUT.type &&
                FundaTextUtils.isNotEmpty(it.templateId) &&
                it.templateId.equals(customTemplateId, true)
    }
}
