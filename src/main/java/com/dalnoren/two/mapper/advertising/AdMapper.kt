/*
 * Turns a search result response and its native ads into ad objects for the result list. It finds
 * the advertisement entry among the result list models, derives ad sizes and an AdManagerAdView
 * from it, and builds a NativeAd view model from a NativeCustomFormatAd by matching its custom
 * format id against the response's native ad templates. House ads become styled RichText lines,
 * Kantoor ads become plain text fields, and unresolved ads are reported as non-fatal errors
 * through FundaErrorLogger. getDFPExtraParams separately packs a category map plus platform and
 * app version into a Bundle. The object keeps no state between calls.
 */
package com.dalnoren.two.mapper.advertising

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat

import com.dalnoren.two.R
import com.dalnoren.two.features.compactresultlist.ResultListItemType
import com.dalnoren.two.features.compactresultlist.ResultListModel
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.unifiedbanner.NativeAdTemplate
import com.dalnoren.two.features.unifiedbanner.NativeBannerType
import com.dalnoren.two.features.unifiedbanner.NetworkAdSize
import com.dalnoren.two.model.advertising.AdType
import com.dalnoren.two.model.advertising.HouseAdEnum
import com.dalnoren.two.model.advertising.KantoorAdEnum
import com.dalnoren.two.model.`object`.RichText
import com.dalnoren.two.model.`object`.RichTextLine
import com.dalnoren.two.utils.FundaErrorLogger
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.viewmodel.ResultListAdViewModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * Helpers to calculate adsizes and map succes results to ads
 */

object AdMapper {

    /**
     * Builds a house-type NativeAd; a null ad yields a NativeAd left at its constructor defaults.
     * With a non-null ad, the status line holds only the ad label and infoAd gets exactly four
     * lines in fixed order, any of which may be empty when its text asset is missing.
     */
    private fun getHouseAd(context: Context, nativeAd: NativeCustomFormatAd?): ResultListAdViewModel.NativeAd {
        val nativeAdModel = ResultListAdViewModel.NativeAd()
        nativeAd?.let {
            nativeAdModel.type = NativeBannerType.HOUSE.type
            nativeAdModel.mainAdImage = it.getImage("MainImage")
            nativeAdModel.trackingPixelUrl = it.getText(HouseAdEnum.TRACKING_PIXEL.value) ?: ""

            nativeAdModel.status = RichTextLine().apply {
                this.Line = mutableListOf()
            }

            val adLabel = RichText().apply {
                Text = context.getString(R.string.ad_title)
                val labelColorRgb =
                        ContextCompat.getColor(context, R.color.funda_grey_lightest) and  0x00FFFFFF
                val colorHexReference = "#${Integer.toHexString(labelColorRgb)}"
                Css =
                        String.format("background-color: %1\$s;border-radius: 2px;padding: 3px 5px 3px 5px;margin: 0px 5px 0px 0px;font-weight: semibold;font-size: 0.75em;", colorHexReference)
                // Inside apply, this is the label itself, so the label is appended to the status
                // line created just above.
                nativeAdModel.status?.Line?.add(this)
            }

            nativeAdModel.infoAd = mutableListOf<RichTextLine>().apply {
                add(getRichTextLine(it, HouseAdEnum.TITLE))
                add(getRichTextLine(it, HouseAdEnum.SUBTITLE))
                add(getRichTextLine(it, HouseAdEnum.TEXTLINE1))

                add(getRichTextLine(it, HouseAdEnum.COMPANY_NAME))
            }
        }

        return nativeAdModel
    }

    /**
     * Builds a Kantoor-type NativeAd by copying the main image, three text assets and the tracking
     * pixel; each missing text becomes an empty string, and a null ad yields an unfilled NativeAd.
     */
    private fun getKantoorAd(nativeAd: NativeCustomFormatAd?): ResultListAdViewModel.NativeAd {
        val nativeAdModel = ResultListAdViewModel.NativeAd()

        nativeAd?.let {
            nativeAdModel.type = NativeBannerType.KANTOOR.type
            nativeAdModel.mainAdImage = it.getImage(KantoorAdEnum.MAIN_IMAGE.value)
            nativeAdModel.kantoorAdTitle = it.getText(KantoorAdEnum.TITLE.value) ?: ""
            nativeAdModel.kantoorAdSubTitle = it.getText(KantoorAdEnum.SUBTITLE.value) ?: ""
            nativeAdModel.kantoorAdLocation = it.getText(KantoorAdEnum.LOCATION.value) ?: ""
            nativeAdModel.trackingPixelUrl = it.getText(KantoorAdEnum.TRACKING_PIXEL.value) ?: ""
        }

        return nativeAdModel
    }

    /**
     * Wraps one house ad text asset in a RichTextLine holding at most one RichText, styled per
     * field: bold for title and company name, semibold for subtitle and first text line, with a
     * top margin on the line for all but the title. A null asset text gives back the line with an
     * empty list.
     */
    private fun getRichTextLine(nativeAd: NativeCustomFormatAd, adEnum: HouseAdEnum): RichTextLine {
        var lineList = RichTextLine().apply {
            Line = mutableListOf<RichText>()
        }

        val richText = RichText().apply {
            // apply is inline, so this return leaves getRichTextLine itself and skips adding the
            // RichText.
            if (nativeAd.getText(adEnum.value) == null) return lineList
            Text = nativeAd.getText(adEnum.value).toString()
            // Values not listed, such as the tracking pixel, fall into else and keep their text
            // with no CSS.
            when (adEnum) {
                HouseAdEnum.TITLE -> {
                    Css = "font-weight: bold;"
                }

                HouseAdEnum.SUBTITLE -> {
                    Css = "font-weight: semibold;"
                    lineList.Css = "margin: 4px 0px 0px 0px"
                }

                HouseAdEnum.TEXTLINE1 -> {
                    Css = "font-weight: semibold;"
                    lineList.Css = "margin: 2px 0px 0px 0px"
                }

                HouseAdEnum.COMPANY_NAME -> {
                    Css = "font-weight: bold;"
                    lineList.Css = "margin: 4px 0px 0px 0px"
                }

                else -> {
                }
            }
        }

        lineList.Line.add(richText)

        return lineList
    }

    /**
     * Logs a non-fatal IllegalStateException whose dump lists the ad URL, ad type and every
     * template id and type. If building the dump throws an Exception, that exception is logged
     * with the partial dump instead and the method returns; any other Throwable is logged as the
     * original exception and then rethrown.
     */
    private fun reportIllegalStateForAds(resultListAdViewModel: ResultListAdViewModel,
                                         nativeAdTemplates: List<NativeAdTemplate>,
                                         reason: String) {
        val exception = IllegalStateException("caught: $reason")
        val nonFatalData = StringBuilder("dump: ")
        try {
            nonFatalData.append("adUrl:" + resultListAdViewModel.url + "\n")
            nonFatalData.append("adType:" + resultListAdViewModel.adType.toString() + "\n")
            for (nativeAdTemplate in nativeAdTemplates) {
                nonFatalData.append("templateId:" + nativeAdTemplate.templateId + "|" + "templateType:" + nativeAdTemplate.nativeAdType + "\n")
            }
        } catch (ee: Exception) {
            FundaErrorLogger.logNonFatalException(ee, nonFatalData.toString(), null)
            return
        } catch (t: Throwable) {
            FundaErrorLogger.logNonFatalException(exception, nonFatalData.toString(), null)
            throw t
        }
        FundaErrorLogger.logNonFatalException(exception, nonFatalData.toString(), null)
    }

    // Get the ad model object from the search response object
    fun getAdModelFromResultList(baseModel: ResultListResponseModel?): ResultListModel? {
        // isNullOrEmpty is true for a null model, a null list or an empty list, so all three give
        // null.
        return if (baseModel?.resultListModels.isNullOrEmpty()) {
            null
        } else {
            // Returns the first entry whose itemType equals the ADVERTISEMENT value, or null if
            // none matches.
            baseModel?.resultListModels?.firstOrNull { resultList ->
                resultList.itemType == ResultListItemType.ADVERTISEMENT.value
            }
        }
    }

    /**
     * Copies every dfpCategories entry into the Bundle as a string, then adds "platform" and
     * "appversion". Each value must be a String or the cast throws ClassCastException, and a
     * category keyed "platform" or "appversion" is overwritten by the later puts.
     */
    fun getDFPExtraParams(dfpCategories: Map<String, Any>, mContext: Context): Bundle {
        val bundle = Bundle()
        for ((key, value) in dfpCategories) {
            bundle.putString(key, value as String)
        }

        bundle.putString("platform", if (Utils.isTablet(mContext)) "android_tablet" else "android_phone")
        // If the package lookup fails, the error is logged and the Bundle is returned without
        // appversion; a null versionName is skipped the same way.
        try {
            mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName?.let {
                bundle.putString("appversion", it)
            }
        } catch (err: PackageManager.NameNotFoundException) {
            Log.e("AdMapper", "getDFPExtraParams: ", err)
        }
        return bundle
    }

    fun getNativeAdTemplates(baseModel: ResultListResponseModel?): List<NativeAdTemplate> {
        // When no advertisement entry is found, an empty list is returned instead of null.
        return getAdModelFromResultList(baseModel)?.adTemplates ?: emptyList()
    }

    /**
     * Resolves the view model's native ad into a house or Kantoor NativeAd by matching its custom
     * format id against the given templates, reporting and returning null when that fails.
     */
    fun getNativeAdViewModel(
            context: Context,
            resultListAdViewModel: ResultListAdViewModel,
            nativeAdTemplates: List<NativeAdTemplate>
    ): ResultListAdViewModel.NativeAd? {
        val nativeAd = resultListAdViewModel.nativeAdView
        val templateId = nativeAd?.customFormatId
        // A missing ad and a missing format id both land here.
        if (templateId == null) {
            reportIllegalStateForAds(resultListAdViewModel, nativeAdTemplates, "nativeAd.getCustomTemplateId() returns null")
            return null
        }
        for (nativeAdTemplate in nativeAdTemplates) {
            // Ids are compared case-insensitively; the first matching template whose type is HOUSE
            // or KANTOOR decides, while a matching template of any other type is skipped and the
            // search continues.
            if (nativeAdTemplate.templateId.equals(templateId, ignoreCase = true)) {
                if (nativeAdTemplate.nativeAdType == NativeBannerType.HOUSE.type) {
                    return getHouseAd(context, nativeAd)
                }
                if (nativeAdTemplate.nativeAdType == NativeBannerType.KANTOOR.type) {
                    return getKantoorAd(nativeAd)
                }
            }
        }
        // Reached when no template id matched, or every match had a type other than HOUSE or
        // KANTOOR.
        reportIllegalStateForAds(resultListAdViewModel,
                nativeAdTemplates, "unknown type of NativeAd")
        return null
    }

    /**
     * Converts each configured width and height into an AdSize, keeping order, e.g.
     * [{320,50},{300,250}] gives two sizes. A null list falls back to a single SMART_BANNER, but
     * an empty list gives an empty array.
     */
    fun getNetworkAdSizes(networkAdSizes: List<NetworkAdSize>?): Array<AdSize> {
        val sizeList = mutableListOf<AdSize>()
        if (networkAdSizes == null) {
            return arrayOf(AdSize.SMART_BANNER)
        }

        networkAdSizes.forEach { size ->
            sizeList.add(AdSize(size.width, size.height))
        }

        return sizeList.toTypedArray()
    }

    fun getResultListNetworkAdSizes(baseModel: ResultListResponseModel?): Array<AdSize> {
        return getAdModelFromResultList(baseModel)?.let {
            // This return leaves the whole function from inside let, so the empty array after the
            // elvis is used only when no advertisement entry exists.
            return getNetworkAdSizes(it.adSizes)
        } ?: arrayOf()
    }

    fun getResultListNetworkAdView(baseModel: ResultListResponseModel?, context: Context): AdManagerAdView? {
        // The view is created before the lookup, so one is built even when the method then returns
        // null for a response without an advertisement entry.
        val publisherAdView = AdManagerAdView(context)
        return getAdModelFromResultList(baseModel)?.let { resultListModel ->
            val adSizeList = getNetworkAdSizes(resultListModel.adSizes)
            publisherAdView.setAdSizes(*adSizeList)

            publisherAdView
        }
    }

    fun updateResultListAdVM(viewModel: ResultListAdViewModel, publisherAdView: AdManagerAdView?) {
        // Replaces any earlier networkAd with a new NetworkAd holding the given view, which may be
        // null, and marks the model as a network ad.
        viewModel.networkAd = ResultListAdViewModel.NetworkAd().also {
            it.publisherAdView = publisherAdView
        }

        viewModel.adType = AdType.NETWORK
    }
}
