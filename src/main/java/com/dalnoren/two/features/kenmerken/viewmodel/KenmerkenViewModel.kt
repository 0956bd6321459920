/*
 * Builds the characteristics section from data binding attributes and prepares its ad banner
 * slots. The first adapter builds one vertical LinearLayout per group and appends it. While
 * building, it records banner slots in the view model's bannerMap: a text-link slot for plain
 * items and a category slot for each group that has one. The second adapter reads that same map to
 * start the banner loaders. When read-more is disabled it loads them at once. Otherwise it
 * collapses the container to a fixed height and loads them only when the user expands it. Only
 * entries already in bannerMap when buildBanners runs get loaded.
 */
package com.dalnoren.two.features.kenmerken.viewmodel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.dalnoren.two.R
import com.dalnoren.two.features.kenmerken.KenmerkenMapper
import com.dalnoren.two.features.kenmerken.KenmerkenRenderer
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerBuilder
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerModel
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerViewModel
import com.dalnoren.two.utils.extensions.AppCompatTextViewType
import com.dalnoren.two.utils.extensions.setTextViewType
import com.dalnoren.two.utils.view.FundaAlphaFeedbackViewWrapper
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener

class KenmerkenViewModel {
    companion object {
        /**
         * Runs only when both attributes are bound. Each call appends views and does not remove
         * children added by an earlier call.
         */
        @BindingAdapter("kenmerken", "adsEnabled")
        @JvmStatic
        fun LinearLayout.inflateKenmerkViews(
            kenmerkViewModel: KenmerkenViewModel,
            adsEnabled: Boolean
        ) {
            val context = context
            for (kenmerkGroupViewModel in kenmerkViewModel.kenmerkGroupViewModels) {
                val viewGroup = createKenmerkenViewGroup(
                    context,
                    kenmerkGroupViewModel,
                    kenmerkViewModel,
                    adsEnabled
                )
                // The category banner is mapped from the whole finished group view. By this point
                // createKenmerkenViewGroup may already have put text-link slots for this group
                // into the same map.
                kenmerkGroupViewModel.categoryBanner?.let {
                    kenmerkViewModel.bannerMap[it] = KenmerkenMapper.mapCategoryBanner(viewGroup)
                }
                addView(viewGroup)
            }
        }

        /**
         * Requires the view's context to be an ObjectDetailActivity, because the cast throws
         * ClassCastException otherwise.
         */
        @BindingAdapter("kenmerken", "listener", "adsEnabled")
        @JvmStatic
        fun ViewGroup.initExpandListener(
            kenmerkViewModel: KenmerkenViewModel,
            expandListener: OnExpandListener?,
            adsEnabled: Boolean
        ) {
            // With read-more off, the container keeps its own height and banners load immediately.
            if (!kenmerkViewModel.enableReadMore) {
                buildBanners(context as ObjectDetailActivity, kenmerkViewModel.bannerMap, adsEnabled)
                return
            }
            val layoutParams = layoutParams
            val context = context
            // This changes the existing layout params in place, shrinking the container to the
            // collapsed dimension until it is expanded.
            layoutParams.height =
                context.resources.getDimension(R.dimen.kenmerken_collapsed_height).toInt()
            val fundaAlphaFeedbackViewWrapper = FundaAlphaFeedbackViewWrapper.from(this)
            fundaAlphaFeedbackViewWrapper.setOnExpandListener {
                fundaAlphaFeedbackViewWrapper.isEnabled = false
                // Banner loading is deferred to the first expansion, so no ads are requested while
                // the section is collapsed.
                buildBanners(context as ObjectDetailActivity, kenmerkViewModel.bannerMap, adsEnabled)
                Utils.expandView(this)
                val readMore = findViewById<View>(R.id.read_more)
                val gradient = findViewById<View>(R.id.gradient)
                // The read-more control and the gradient overlay are collapsed together once the
                // content is fully shown.
                val views = arrayOf(readMore, gradient)
                Utils.collapseViewWithAnimation(*views)
                // The listener is told after the expand and collapse animations have started, and
                // it receives null as its argument.
                expandListener?.onExpand(null)
            }
        }


        /**
         * A group is laid out as an optional title, a separator, and then one vertical sub-layout
         * per item, each ending with a separator.
         */
        @JvmStatic
        private fun createKenmerkenViewGroup(context: Context,
                                             kenmerkGroupViewModel: KenmerkGroupViewModel,
                                             kenmerkenViewModel: KenmerkenViewModel,
                                             adsEnabled: Boolean) =
                LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    kenmerkGroupViewModel.header?.let {
                        val textView = AppCompatTextView(context)
                        textView.setTextViewType(AppCompatTextViewType.TITLE)
                        textView.text = it
                        addView(textView)
                    }
                    KenmerkenRenderer.renderSeparator(context, this)
                    kenmerkGroupViewModel.kenmerkViewModels.forEach { kenmerkViewModel ->
                        val kenmerkenViewSubGroup = LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                        }
                        when {
                            kenmerkViewModel.energieLabelViewModel != null ->
                                KenmerkenRenderer.renderEnergieLabel(
                                        context, kenmerkViewModel, kenmerkenViewSubGroup)

                            kenmerkViewModel.subKenmerkViewModels != null -> {
                                KenmerkenRenderer.renderLabelValue(
                                        context, false, kenmerkViewModel, kenmerkenViewSubGroup)
                                KenmerkenRenderer.renderSubKenmerken(
                                        context, kenmerkViewModel, kenmerkenViewSubGroup)
                            }
                            else -> {
                                KenmerkenRenderer.renderLabelValue(
                                        context, false, kenmerkViewModel, kenmerkenViewSubGroup)
                                renderTextLinkBanner(context, kenmerkenViewModel,
                                        kenmerkViewModel.textLinkBanner, kenmerkenViewSubGroup, adsEnabled)
                            }
                        }
                        KenmerkenRenderer.renderSeparator(context, kenmerkenViewSubGroup)
                        addView(kenmerkenViewSubGroup)
                    }
                }

        /**
         * Does nothing when no slots were recorded or ads are disabled.
         */
        @JvmStatic
        private fun buildBanners(objectDetailActivity: ObjectDetailActivity,
                                 kenmerkenBannerMap: MutableMap<UnifiedBannerModel, UnifiedBannerViewModel>,
                                 adsEnabled: Boolean) {
            if (kenmerkenBannerMap.isEmpty()) {
                return
            }
            if (!adsEnabled) {
                return
            }
            // One builder per slot.
            kenmerkenBannerMap.forEach { (model, viewModel) ->
                UnifiedBannerBuilder(model, viewModel, objectDetailActivity).loadAdCategories()
            }
        }

        /**
         * Adds an empty full-width FrameLayout as the banner's placeholder and registers its
         * mapped view model under the banner model. Because the map is keyed by model, the same
         * model appearing on two items keeps only the later placeholder.
         */
        @JvmStatic
        private fun renderTextLinkBanner(context: Context,
                                         kenmerkenViewModel: KenmerkenViewModel,
                                         textLinkBanner: UnifiedBannerModel?,
                                         kenmerkenViewSubGroup: LinearLayout,
                                         adsEnabled: Boolean) {
            // Items without a banner or with ads disabled get no placeholder, so nothing is added
            // to the layout.
            if (textLinkBanner == null) {
                return
            }
            if (!adsEnabled) {
                return
            }
            val frameLayout = FrameLayout(context)
            kenmerkenViewSubGroup.addView(frameLayout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val bannerViewModel = KenmerkenMapper.mapTextLinkBanner(frameLayout)
            kenmerkenViewModel.bannerMap[textLinkBanner] = bannerViewModel
        }
    }

    var kenmerkGroupViewModels: List<KenmerkGroupViewModel> = arrayListOf()
    /**
     * Defaults to the collapsed, expand-on-demand behaviour.
     */
    var enableReadMore = true
    /**
     * Filled while views are inflated and consumed by buildBanners; keys are banner models, values
     * the view models of their placeholder views.
     */
    var bannerMap: MutableMap<UnifiedBannerModel, UnifiedBannerViewModel> = hashMapOf()
}
