/*
 * Fills result-list ad placeholders and removes the ads again when the view is destroyed. Each ad
 * view model that is delivered is written into the qualifying placeholder rows. Each such position
 * is recorded in renderedAds with a weak reference, and the view is told to redraw. On destroy,
 * the recorded positions are walked from the highest down. Each ad view is destroyed, its row is
 * removed, and the map is then cleared.
 */
package com.dalnoren.two.features.resultlist

import android.content.Context
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import com.dalnoren.two.features.ads.IAdRepository
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.compactresultlist.ads.AdHandler
import com.dalnoren.two.features.compactresultlist.ads.ResultListAdListener
import com.dalnoren.two.model.advertising.AdType
import com.dalnoren.two.viewmodel.ResultListAdViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.ref.WeakReference

class ResultListAdPresenter(private val viewInterface: ResultListAdViewInterface,
                            private val adRepository: IAdRepository) {

    /**
     * Keyed by list position. Weak references let view models that have been collected be skipped
     * during teardown.
     */
    internal var renderedAds = SparseArrayCompat<WeakReference<ResultListAdViewModel>>()

    fun fetchAdCategories(url: String): Single<Response<ResponseBody>> {
        return adRepository.getAds(url)
    }

    fun loadAds(context: Context, model: ResultListResponseModel?,
                dfpCategories: Map<String, Any>, listener: ResultListAdListener) {
        AdHandler.loadAd(context, dfpCategories, model, listener)
    }

    fun updateAdViews(adViewModel: ResultListAdViewModel,
                      objectViewModels: MutableList<ResultListBaseModel>,
                      firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        // filterIsInstance iterates a copy, so replacing entries in objectViewModels inside the
        // loop does not disturb the iteration.
        objectViewModels.filterIsInstance<ResultListAdViewModel>().forEach { model ->
            val position = objectViewModels.indexOf(model)
            if (position != -1) {
                // Only placeholders that are visible or not yet filled get the ad
                if (position in firstVisibleItemPosition..lastVisibleItemPosition
                    || model.adType == null) {
                    updateAdViewModels(objectViewModels, position, adViewModel)
                    // updateList runs once for each replaced placeholder, not once per pass.
                    viewInterface.updateList(objectViewModels)
                }
            }
        }
    }

    fun onDestroyView(objectViewModels: MutableList<ResultListBaseModel>) {
        if (renderedAds.isEmpty()) {
            return
        }
        destroyAdViews(objectViewModels)
    }

    private fun updateAdViewModels(objectViewModels: MutableList<ResultListBaseModel>, position: Int,
                                   adViewModel: ResultListAdViewModel) {
        // Replaces the placeholder row itself, so the list size stays the same.
        objectViewModels[position] = adViewModel
        renderedAds.put(position, WeakReference(adViewModel))
    }

    private fun destroyAdViews(objectViewModels: MutableList<ResultListBaseModel>) {
        // If there are fewer rows than recorded ads, nothing is destroyed and renderedAds is kept.
        if (!renderedAds.isEmpty() && objectViewModels.isNotEmpty() && objectViewModels.size >=
            renderedAds.size()) {
            (renderedAds.size() - 1 downTo 0)
                .forEach { slot ->
                    val index = renderedAds.keyAt(slot)
                    // Keys are sorted ascending, so walking the slots from the end removes higher
                    // positions first. For example, with ads at 3 and 8, removing 8 first keeps
                    // index 3 pointing at the right row.
                    val adViewModel = renderedAds.valueAt(slot)?.get()
                    // A collected reference yields null, and that row is then neither destroyed
                    // nor removed.
                    adViewModel?.let {
                        when {
                            it.adType == AdType.NATIVE && it.nativeAdView != null -> it.nativeAdView?.destroy()
                            it.adType == AdType.NETWORK && it.networkAd != null && it.networkAd!!.publisherAdView != null -> {
                                val parent = it.networkAd!!.publisherAdView?.parent
                                if (parent != null && parent is ViewGroup) {
                                    parent.removeAllViews()
                                }
                                it.networkAd!!.publisherAdView?.destroy()
                            }
                        }
                        // The row is removed for every ad that is still referenced, including
                        // types that match neither branch.
                        objectViewModels.removeAt(index)
                    }
                }
            viewInterface.updateList(objectViewModels)
            // Clearing keeps a second call from removing rows again.
            renderedAds.clear()
        }
    }
}
