/*
 * Loads one ad slot and renders whichever ad type comes back. requestNativeAd registers a handler
 * for each custom format template id and one for banner sizes, then loads with the prepared
 * request. Custom format ads are drawn here into the shared view model's layout. Banner ads are
 * passed to the hosting activity. While rendering, UnifiedBannerMapper fills the view model before
 * anything reads it.
 */
package com.dalnoren.two.features.unifiedbanner

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.task.logging.CallAdTrackerUrlTask
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.view.FundaAlphaFeedbackViewWrapper
import com.dalnoren.two.view.objectdetail.PhotoViewerActivity
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class UnifiedBannerRenderer(
    private val activity: BaseFundaActivity,
    private val adLoaderParameters: UnifiedBannerLoaderParameters,
    private val viewModel: UnifiedBannerViewModel,
    private val properties: UnifiedBannerModel
) {

    private fun renderNativeAd(nativeCustomTemplateAd: NativeCustomFormatAd) {
        // The attach flag is true, so the view joins viewModel.container at once; layoutRes and
        // container must be set before an ad arrives.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), viewModel.layoutRes, viewModel.container, true
        )

        // Wraps the root view so that it shows alpha feedback.
        FundaAlphaFeedbackViewWrapper.from(binding.root)

        // This must run before the binding and the pixel check, because both read the fields the
        // mapper fills.
        UnifiedBannerMapper.updateViewModel(
            viewModel,
            properties,
            nativeCustomTemplateAd,
            activity.applicationContext
        )
        // Binding variable id of the view model
        binding.setVariable(46, viewModel)

        // The tracker URL is called only when mapping produced a non-empty pixel link.
        if (FundaTextUtils.isNotEmpty(viewModel.pixelLink)) {
            CallAdTrackerUrlTask().invokeRxTask("${viewModel.pixelLink}")
        }

        // With custom format ads the app reports impressions itself, here once the view is bound.
        nativeCustomTemplateAd.recordImpression()

        binding.root.setOnClickListener {
            // The click is reported against the asset name that UnifiedBannerMapper picks.
            nativeCustomTemplateAd.performClick(UnifiedBannerMapper.getFirstAssetName(nativeCustomTemplateAd))
        }

    }

    fun requestNativeAd() {

        val builder = AdLoader.Builder(activity, adLoaderParameters.adUnit)

        // Each template id gets its own registration, and all of them route to renderNativeAd; the
        // null argument sets no custom click handler.
        adLoaderParameters.templateIds.forEach { templateId ->
            builder.forCustomFormatAd(templateId, { adView ->
                renderNativeAd(adView)
            }, null)
        }

        // Only ObjectDetailActivity and PhotoViewerActivity render banner ads, because the when
        // has no else branch.
        builder.forAdManagerAdView(
            { adView ->
                when (activity) {
                    is ObjectDetailActivity -> activity.renderNetworkAd(adView)
                    is PhotoViewerActivity -> activity.renderNetworkAd(adView)
                }
            },
            *adLoaderParameters.networkAdSizes
        )
            .build()
            .loadAd(adLoaderParameters.adRequest)

    }

}
