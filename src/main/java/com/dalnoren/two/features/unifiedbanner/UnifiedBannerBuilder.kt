/*
 * Fetches ad targeting categories from the banner's link and turns them, together with the banner
 * properties, into loader parameters. It then asks a renderer to request a native ad. The network
 * call runs on the io scheduler and its result arrives on the main scheduler. The subscription is
 * handed to the activity. The renderer is created on the first successful mapping, or supplied by
 * the test constructor, and is reused on later loads.
 */
package com.dalnoren.two.features.unifiedbanner

import androidx.annotation.VisibleForTesting

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.JsonParser
import com.dalnoren.two.view.shared.base.BaseFundaActivity

import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.KoinComponent
import org.koin.core.inject

class UnifiedBannerBuilder(
    private val properties: UnifiedBannerModel,
    private val viewModel: UnifiedBannerViewModel,
    private val activity: BaseFundaActivity
) : KoinComponent {

    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()

    /**
     * Stays null until the first successful mapping unless injected. Once set, later loads call
     * requestNativeAd on the same renderer, and the parameters mapped in those later loads are not
     * passed to it.
     */
    private var unifiedBannerRenderer: UnifiedBannerRenderer? = null

    @VisibleForTesting
    constructor(properties: UnifiedBannerModel,
                viewModel: UnifiedBannerViewModel,
                activity: ObjectDetailActivity,
                unifiedBannerRenderer: UnifiedBannerRenderer) : this(properties, viewModel, activity) {
        this.unifiedBannerRenderer = unifiedBannerRenderer
    }

    fun loadAdCategories() {
        // Returns before any network call when the link is null, empty or whitespace. This check
        // is what makes the !! on the next statement hold.
        if (FundaTextUtils.isNullOrEmptyOrWhitespace(properties.link)) return

        val completable = fundaService
            .getDefault(properties.link!!)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)

        // Responses that are not successful, and mappings that return null, end with no banner and
        // no callback, just like errors.
        val disposable = completable.subscribeBy(
            onSuccess = {
                if (it.isSuccessful) {
                    val target = DfpAdCategories()
                    // The raw response body is parsed into the category key/value map. When the
                    // response has no body, null is passed to the parser.
                    target.values = JsonParser.getDefaultHashMapResponse(it.body()?.string())
                    UnifiedBannerMapper.mapUnifiedAdLoaderParameters(properties, target)?.let { params ->
                        if (unifiedBannerRenderer == null) {
                            unifiedBannerRenderer = UnifiedBannerRenderer(activity, params, viewModel, properties)
                        }
                        unifiedBannerRenderer!!.requestNativeAd()
                    }
                }
            },
            // A failed request skips the banner.
            onError = { }
        )

        // Registering the disposable with the activity ties this request's subscription to that
        // activity.
        activity.addDisposable(disposable)
    }

}
