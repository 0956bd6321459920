/*
 * Requests one result-list ad from Google Ad Manager and reports it through a
 * ResultListAdListener. A single ResultListAdViewModel is shared by two load callbacks, one for
 * custom native formats and one for banner views. Whichever callback fires fills the model and
 * passes it to updateAdView. The request carries the mapped ad unit, an optional content URL and
 * custom targeting built from the given categories.
 */
package com.dalnoren.two.features.compactresultlist.ads

import android.content.Context
import android.util.Log
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.mapper.advertising.AdMapper
import com.dalnoren.two.model.advertising.AdType
import com.dalnoren.two.task.logging.CallAdTrackerUrlTask
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.viewmodel.ResultListAdViewModel
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

object AdHandler {

    fun loadAd(context: Context, dfpCategories: Map<String, Any>, baseModel: ResultListResponseModel?, listener: ResultListAdListener) {
        Log.d("Ads", "loadAd: ")
        // Without an ad model from the response, nothing is requested and the listener is never
        // called.
        val adModel = AdMapper.getAdModelFromResultList(baseModel) ?: return

        val templates = AdMapper.getNativeAdTemplates(baseModel)
        val adUrl = adModel.contentUrl
        val adViewModel = ResultListAdViewModel()

        val customFormatAdLoaderListener = NativeCustomFormatAd.OnCustomFormatAdLoadedListener { ad ->
            adViewModel.nativeAdView = ad
            adViewModel.nativeAd = AdMapper.getNativeAdViewModel(context, adViewModel, templates)
            val nativeAdViewModel = adViewModel.nativeAd
            if (nativeAdViewModel != null) {
                adViewModel.nativeAdView?.recordImpression()
                if (adViewModel.nativeAd != null && FundaTextUtils.isNotEmpty(nativeAdViewModel.trackingPixelUrl)) {
                    CallAdTrackerUrlTask().invokeRxTask(
                            nativeAdViewModel.trackingPixelUrl.toString())
                }
                // adType becomes NATIVE only when mapping produced a native view model. The
                // listener below is called even when it didn't.
                adViewModel.adType = AdType.NATIVE
            }
            listener.updateAdView(adViewModel)
        }

        var adLoaderBuilder =  AdLoader.Builder(
                context, adModel.adUnit)

        for (template in templates) {
            // Each template's id registers the same callback. A template with a null templateId
            // makes the !! throw.
            adLoaderBuilder = template.templateId?.let {
                adLoaderBuilder.forCustomFormatAd(it, customFormatAdLoaderListener, null)
            }!!
        }

        val onAdViewLoadedListener = OnAdManagerAdViewLoadedListener { adManagerAdView ->
            AdMapper.updateResultListAdVM(adViewModel, adManagerAdView)
            listener.updateAdView(adViewModel)
        }
        adLoaderBuilder = adLoaderBuilder.forAdManagerAdView(onAdViewLoadedListener, *AdMapper.getResultListNetworkAdSizes(baseModel))
        val adParams = AdMapper.getDFPExtraParams(dfpCategories, context)
        val adRequestBuilder = AdManagerAdRequest.Builder()
        if (adUrl != null) {
            adRequestBuilder.setContentUrl(adUrl)
        }
        // Entries with null values are skipped, and the rest are sent as strings; for example, an
        // Int 3 becomes "3".
        for (key in adParams.keySet()) {
            val value = adParams[key] ?: continue
            adRequestBuilder.addCustomTargeting(key, value.toString())
        }
        adLoaderBuilder.build().loadAd(adRequestBuilder.build())
    }

}
