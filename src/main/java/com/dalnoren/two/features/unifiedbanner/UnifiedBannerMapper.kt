/*
 * Turns banner configuration into ad request parameters, and turns a loaded custom-format ad into
 * view-model state. mapUnifiedAdLoaderParameters builds the ad manager request, adding each
 * category entry as custom targeting. It also acts as the gate, returning null when the templates
 * or the ad unit are missing. After an ad loads, updateViewModel fills the view model either from
 * sponsor-blok assets or from the plain banner assets. The sponsor-blok path includes a coloured
 * subtitle, call-to-action and icon line. The span helpers colour, and optionally bold, the whole
 * text.
 */
package com.dalnoren.two.features.unifiedbanner

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.dalnoren.two.R
import com.dalnoren.two.mapper.advertising.AdMapper
import com.dalnoren.two.utils.FundaTextUtils
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

object UnifiedBannerMapper {

    private fun getBoldSpannable(text: CharSequence, color: Int): SpannableString {
        // Empty input yields an empty SpannableString, so appending it adds no characters and no
        // spans are set on a zero-length range.
        if (FundaTextUtils.isEmpty(text)) return SpannableString("")

        val spannable = SpannableString(text)
        // Both spans cover the full range with exclusive flags, so text inserted at either edge
        // later is not styled.
        spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun getCallToActionIcon(context: Context, isSponsorBlokClickOut: Boolean): SpannableString {
        // Click-out sponsor blocks get the open-link string and all others get the right-arrow
        // string, drawn bold in blue.
        val iconId = if (isSponsorBlokClickOut) R.string.font_icon_open_link else R.string.font_icon_right_arrow
        val text = context.getString(iconId)
        return getBoldSpannable(text, ContextCompat.getColor(context, R.color.funda_blue))
    }

    private fun getPublisherAdRequestWithCustomParams(
        dfpAdCategories: DfpAdCategories?,
        contentUrl: String?
    ): AdManagerAdRequest {
        val adRequestBuilder = AdManagerAdRequest.Builder()

        if (contentUrl != null) adRequestBuilder.setContentUrl(contentUrl)
        // Every key of the category map becomes a targeting key. Its value is converted with
        // toString, so a null value is sent as "null". For example, {"type": "house"} becomes
        // addCustomTargeting("type", "house").
        dfpAdCategories?.values?.keys?.forEach {
            adRequestBuilder.addCustomTargeting(it, dfpAdCategories.values!![it].toString())
        }
        return adRequestBuilder.build()
    }

    private fun getSpannable(text: CharSequence, color: Int): SpannableString {
        if (FundaTextUtils.isEmpty(text)) return SpannableString("")

        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun getTemplateIds(properties: UnifiedBannerModel): List<String> {
        // Templates with a null templateId are dropped. The !! relies on
        // mapUnifiedAdLoaderParameters having already rejected null or empty template lists.
        return properties.nativeAdTemplates!!.mapNotNull { it.templateId }
    }

    private fun mapSponsorBlokSpannables(nativeCustomTemplateAd: NativeCustomFormatAd,
                                         isSponsorBlokClickOut: Boolean,
                                         context: Context): SpannableStringBuilder {
        val spannables = SpannableStringBuilder()

        // Builds "subtitle call-to-action icon" joined by single spaces. A missing asset becomes
        // an empty spannable while its spaces stay, so a missing subtitle leaves a leading space.
        spannables.append(getSpannable(nativeCustomTemplateAd.getText("Subtitle") ?: "", ContextCompat.getColor(context, R.color.funda_grey_darker)))
        spannables.append(" ")
        spannables.append(getBoldSpannable(nativeCustomTemplateAd.getText("CalltoAction") ?: "", ContextCompat.getColor(context, R.color.funda_blue)))
        spannables.append(" ")
        spannables.append(getCallToActionIcon(context, isSponsorBlokClickOut))

        return spannables
    }

    private fun updateSponsorBlokViewModel(viewModel: UnifiedBannerViewModel,
                                           unifiedBannerModel: UnifiedBannerModel,
                                           nativeCustomTemplateAd: NativeCustomFormatAd,
                                           context: Context) {
        // Without a format id the view model is left unchanged, because both the click-out and
        // loan checks below need the id.
        if (nativeCustomTemplateAd.customFormatId == null) return

        val isSponsorBlokClickOut = unifiedBannerModel.isSponsorBlokLenenClickout(nativeCustomTemplateAd.customFormatId!!)

        viewModel.text = nativeCustomTemplateAd.getText("Title")
        viewModel.spannableText = mapSponsorBlokSpannables(nativeCustomTemplateAd, isSponsorBlokClickOut, context)
        viewModel.pixelLink = nativeCustomTemplateAd.getText("1x1pixel")
        viewModel.logo = nativeCustomTemplateAd.getImage("CompanyLogo")
        viewModel.showLoanImage = unifiedBannerModel.isLenenSponsorBlok(nativeCustomTemplateAd.customFormatId!!)
        // Stores the logo's intrinsic size as "width:height", so a 120x40 drawable gives "120:40".
        // A missing logo or drawable puts "null" into the string, giving "null:null".
        viewModel.size = "${viewModel.logo?.drawable?.intrinsicWidth}:${viewModel.logo?.drawable?.intrinsicHeight}"
    }

    fun getFirstAssetName(nativeCustomTemplateAd: NativeCustomFormatAd?): String {
        // Returns "" when the ad is null or lists no asset names; otherwise returns the first
        // name.
        if (nativeCustomTemplateAd?.availableAssetNames == null || nativeCustomTemplateAd.availableAssetNames!!.isEmpty()) {
            return ""
        }
        return nativeCustomTemplateAd.availableAssetNames!![0]
    }

    /**
     * Creates a fresh view model carrying only the container and layout. The ad fields are filled
     * later by updateViewModel.
     */
    fun mapDefaultViewModel(container: ViewGroup, layoutRes: Int) = UnifiedBannerViewModel().apply {
        this.container = container
        this.layoutRes = layoutRes
    }

    fun mapUnifiedAdLoaderParameters(properties: UnifiedBannerModel,
                                     dfpAdCategories: DfpAdCategories): UnifiedBannerLoaderParameters? {
        // Returns null when there are no templates or the ad unit is empty. This guards the !!
        // below and the one in getTemplateIds, and it makes the builder skip the ad request.
        if (properties.nativeAdTemplates.isNullOrEmpty() || FundaTextUtils.isEmpty(properties.adUnit)) return null

        return UnifiedBannerLoaderParameters(
            adUnit = properties.adUnit!!,
            adRequest = getPublisherAdRequestWithCustomParams(dfpAdCategories, properties.contentUrl),
            templateIds = getTemplateIds(properties),
            networkAdSizes = AdMapper.getNetworkAdSizes(properties.networkAdSizes)
        )
    }

    fun updateViewModel(viewModel: UnifiedBannerViewModel, unifiedBannerModel: UnifiedBannerModel,
                        nativeCustomTemplateAd: NativeCustomFormatAd, context: Context) {

        // The plain branch reads the "Logo", "MainText" and "ActionText" assets and caps the text
        // length at 30. Both branches read the "1x1pixel" asset into pixelLink.
        if (unifiedBannerModel.isSponsorBlok()) {
            updateSponsorBlokViewModel(viewModel, unifiedBannerModel, nativeCustomTemplateAd, context)
        } else {
            viewModel.logo = nativeCustomTemplateAd.getImage("Logo")
            viewModel.text = nativeCustomTemplateAd.getText("MainText")
            viewModel.maxTextLength = 30
            viewModel.linkText = nativeCustomTemplateAd.getText("ActionText")
            viewModel.pixelLink = nativeCustomTemplateAd.getText("1x1pixel")
        }
    }

}
