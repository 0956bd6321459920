/*
 * Turns a mixed list of search results, native and network ads, load-more rows, loading
 * placeholders and an end-of-list row into RecyclerView rows. getItemViewType picks a view type
 * for each item, onCreateViewHolder inflates the matching layout and attaches a row click handler,
 * and onBindViewHolder passes each item to a populate method chosen by its model class. Item
 * changes are diffed by ResultListDiffCallback through BaseListAdapter, and a partial rebind with
 * a payload updates the save toggle directly. The onMap flag switches plain result rows to a
 * marker card layout and map image. Swipe dismissal comes in through ItemTouchHelperAdapter and is
 * reported to the OnResultItemUpdated listener, and onViewRecycled resets the swipe visuals.
 */
package com.dalnoren.two.view.resultlist

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.two.R
import com.dalnoren.two.features.kaart.ResultListDiffCallback
import com.dalnoren.two.features.search.viewmodels.LoadMoreViewModel
import com.dalnoren.two.features.unifiedbanner.NativeBannerType
import com.dalnoren.two.model.advertising.AdType
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.mijnfunda.ItemTouchHelperAdapter
import com.dalnoren.two.view.shared.base.BaseListAdapter
import com.dalnoren.two.viewmodel.EndOfResultListViewModel
import com.dalnoren.two.viewmodel.PlaceHolderViewModel
import com.dalnoren.two.viewmodel.ResultListAdViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * onMap is read in three places: getItemViewType, the object binding, and the constructor of every
 * ResultListUIContainer.
 */
class ResultListAdapter(
    private val context: Context,
    private var onItemClicked: ((ResultListBaseModel) -> Unit)? = null,
    private var onSaveHouseClicked: ((item: ResultListObjectViewModel) -> Unit)? = null,
    private var onMap: Boolean = false
) : BaseListAdapter<ResultListBaseModel, ResultListUIContainer>(ResultListDiffCallback()), ItemTouchHelperAdapter {

    /**
     * Stays null until setOnResultItemUpdated is called, and while it is null, swipe dismissals
     * are dropped without effect.
     */
    private var onResultItemUpdated: OnResultItemUpdated? = null

    /**
     * The adapter does not remove the item itself; it only hands the removed model and its
     * position to the owner, which must update the list.
     */
    interface OnResultItemUpdated {
        fun onItemRemoved(removedModel: ResultListObjectViewModel, position: Int)
    }

    /**
     * The click listener is set again on every bind, so a recycled row always reports the model it
     * is showing now. The toggle is hidden for items that already belong to the saved list.
     */
    private fun handleSavedHouse(resultObject: ResultListObjectViewModel, uiContainer: ResultListUIContainer) {
        val saveHouse = uiContainer.saveHouse
        saveHouse.isSaved = resultObject.isSaved
        if (resultObject.belongsToSavedList) {
            saveHouse.visibility = View.GONE
        } else {
            saveHouse.visibility = View.VISIBLE
        }
        saveHouse.setOnClickListener { onSaveHouseClicked?.invoke(resultObject) }
    }

    /**
     * One ad layout holds house, kantoor and network containers, so each populate method shows its
     * own container and hides the other two. When nativeAd is null, only the visibilities change.
     */
    private fun populateHouseAd(uiContainer: ResultListUIContainer, resultObject: ResultListAdViewModel) {
        uiContainer.houseAdContainer.visibility = View.VISIBLE
        uiContainer.kantoorAdContainer.visibility = View.GONE
        uiContainer.networkAdContainer.visibility = View.GONE

        resultObject.nativeAd?.let { nativeAd ->
            uiContainer.mainAdImage.setImageDrawable(nativeAd.mainAdImage?.drawable)

            // Holders are reused, so the old status view is removed first; without this, labels
            // would pile up across binds.
            uiContainer.status.removeAllViews()
            nativeAd.status?.let {
                uiContainer.status.addView(
                    Utils.populateRTL(
                        it,
                        context
                    )
                )
            }

            uiContainer.infoAdGroup.removeAllViews()
            // Each info entry becomes one view with white text, added in list order.
            nativeAd.infoAd?.forEach {
                uiContainer.infoAdGroup.addView(
                    Utils.populateRTLWithFontColor(
                        it,
                        context,
                        R.color.white,
                        1
                    )
                )
            }
        }
    }

    /**
     * The image and the three text fields are overwritten, not appended, so no clearing is needed
     * here.
     */
    private fun populateKantoorAd(uiContainer: ResultListUIContainer, resultObject: ResultListAdViewModel) {
        uiContainer.kantoorAdContainer.visibility = View.VISIBLE
        uiContainer.houseAdContainer.visibility = View.GONE
        uiContainer.networkAdContainer.visibility = View.GONE

        resultObject.nativeAd?.let { nativeAd ->
            uiContainer.kantoorImage.setImageDrawable(nativeAd.mainAdImage?.drawable)
            uiContainer.kantoorAdTitle.text = nativeAd.kantoorAdTitle
            uiContainer.kantoorAdSubTitle.text = nativeAd.kantoorAdSubTitle
            uiContainer.kantoorAdLocation.text = nativeAd.kantoorAdLocation
        }
    }

    /**
     * Precondition: the item must be a LoadMoreViewModel, or the cast throws. onBindViewHolder
     * only calls this from its LoadMoreViewModel branch. firstLineTextColor is a color resource
     * id, which ContextCompat resolves.
     */
    private fun populateLoadMoreViewModel(uiContainer: ResultListUIContainer, resultObject: ResultListBaseModel) {
        val firstLineText = uiContainer.loadMoreViewGroup.findViewById<FundaTextView>(R.id.firstLine)
        val loadMoreModel = resultObject as LoadMoreViewModel
        firstLineText.text = loadMoreModel.firstLine
        firstLineText.setTextColor(ContextCompat.getColor(context, loadMoreModel.firstLineTextColor))
        val secondLineText = uiContainer.loadMoreViewGroup.findViewById<FundaTextView>(R.id.secondLine)
        secondLineText.text = loadMoreModel.secondLine
        uiContainer.loadMoreProgressBar.visibility = if (loadMoreModel.showProgressBar) View.VISIBLE else View.GONE
    }

    /**
     * The container is emptied and shown before the ad view is added. Top and bottom padding come
     * from Utils.convertPixelsToDp(2, context).
     */
    private fun populateNetworkAd(adViewModel: ResultListAdViewModel.NetworkAd?, uiContainer: ResultListUIContainer) {
        uiContainer.houseAdContainer.visibility = View.GONE
        uiContainer.kantoorAdContainer.visibility = View.GONE
        uiContainer.networkAdContainer.removeAllViews()
        uiContainer.networkAdContainer.visibility = View.VISIBLE
        uiContainer.networkAdContainer.setPadding(0, Utils.convertPixelsToDp(2, context), 0, Utils.convertPixelsToDp(2, context))

        adViewModel?.let { networkAd ->
            // The ad view may still be attached to a previously bound container
            val parent: ViewParent? = networkAd.publisherAdView?.parent
            (parent as ViewGroup?)?.removeAllViews()
            // ViewGroup.addView throws IllegalStateException for a child that already has a
            // parent, so the detach above must come first.
            networkAd.publisherAdView?.let { uiContainer.networkAdContainer.addView(it) }
        }
    }

    /**
     * Dispatch rules: a null adType binds nothing. A NATIVE ad goes to populateHouseAd or
     * populateKantoorAd when its nativeAd type matches HOUSE or KANTOOR, and binds nothing for any
     * other type or a null nativeAd. A NETWORK ad goes to populateNetworkAd.
     */
    private fun populateResultListAdView(uiContainer: ResultListUIContainer, resultObject: ResultListAdViewModel) {
        resultObject.adType ?: return
        if (resultObject.adType == AdType.NATIVE) {
            if (resultObject.nativeAd != null) {
                if (resultObject.nativeAd!!.type == NativeBannerType.HOUSE.type) {
                    populateHouseAd(uiContainer, resultObject)
                } else if (resultObject.nativeAd!!.type == NativeBannerType.KANTOOR.type) {
                    populateKantoorAd(uiContainer, resultObject)
                }
            }
        } else if (resultObject.adType == AdType.NETWORK) {
            populateNetworkAd(resultObject.networkAd, uiContainer)
        }
    }

    private fun populateResultListObjectView(uiContainer: ResultListUIContainer, resultObject: ResultListObjectViewModel) {
        // This local context comes from the row view and shadows the adapter's constructor context
        // for the rest of this method.
        val context = uiContainer.parentAdapterView.context
        when {
            // With no image URL, no load is started and the error image is shown in place of the
            // photo.
            resultObject.mainImage == null -> {
                uiContainer.mainImage.visibility = View.GONE
                uiContainer.mainMapImage.visibility = View.GONE
                uiContainer.gradientTop.visibility = View.GONE
                uiContainer.errorImage.visibility = View.VISIBLE
                handleSavedHouse(resultObject, uiContainer)
            }
            else -> {
                // Priority is top-positie first, then onMap, then the plain list image. The save
                // toggle is hidden for top-positie items, and the other two branches set it
                // through handleSavedHouse.
                if (resultObject.topPositieLabelViewModel != null) {
                    uiContainer.mainImage.visibility = View.GONE
                    uiContainer.topPositieImage.visibility = View.VISIBLE
                    // currentImageView records which image view receives the load, so the Picasso
                    // callbacks toggle the view that was actually used.
                    uiContainer.currentImageView = uiContainer.topPositieImage
                    uiContainer.saveHouse.visibility = View.GONE
                } else if (onMap) {
                    uiContainer.mainImage.visibility = View.GONE
                    uiContainer.mainMapImage.visibility = View.VISIBLE
                    uiContainer.topPositieImage.visibility = View.GONE
                    uiContainer.currentImageView = uiContainer.mainMapImage
                    handleSavedHouse(resultObject, uiContainer)
                } else {
                    handleSavedHouse(resultObject, uiContainer)
                    uiContainer.mainImage.visibility = View.VISIBLE
                    uiContainer.mainMapImage.visibility = View.GONE
                    uiContainer.topPositieImage.visibility = View.GONE
                    uiContainer.currentImageView = uiContainer.mainImage
                }

                // Picasso shows the placeholder drawable while loading. The callback then switches
                // between the loaded image with its top gradient and the error image.
                Picasso.get().load(resultObject.mainImage)
                    .placeholder(R.drawable.ic_resultlist_image_placeholder)
                    .into(uiContainer.currentImageView, object : Callback {
                        override fun onError(e: Exception) {
                            uiContainer.currentImageView.visibility = View.GONE
                            uiContainer.gradientTop.visibility = View.GONE
                            uiContainer.errorImage.visibility = View.VISIBLE
                        }

                        override fun onSuccess() {
                            uiContainer.errorImage.visibility = View.GONE
                            uiContainer.gradientTop.visibility = View.VISIBLE
                            uiContainer.currentImageView.visibility = View.VISIBLE
                        }
                    }
                    )
            }
        }
        // Info rows are rebuilt from scratch on each bind, with white text, the same as the house
        // ad info.
        uiContainer.infoViewGroup.removeAllViews()
        resultObject.info?.forEach {
            uiContainer.infoViewGroup.addView(Utils.populateRTLWithFontColor(it, context, R.color.white, 1))
        }

        if (resultObject.indicator != null) {
            uiContainer.markerDetailIndicator.visibility = View.VISIBLE
            uiContainer.markerIndicatorText.text = resultObject.indicator
        } else {
            uiContainer.markerDetailIndicator.visibility = View.GONE
        }

        val statusResultListModel = resultObject.statusLabelViewModel
        uiContainer.statusLabelGroup.removeAllViews()
        // A status label is added only when its Line is non-null. The group is still cleared, so a
        // stale label never stays.
        if (statusResultListModel?.statusLabel?.Line != null) {
            uiContainer.statusLabelGroup.addView(
                Utils.populateRTL(
                    statusResultListModel.statusLabel,
                    context
                )
            )
        }
        // All label slots are cleared and both triangles hidden first; the helper calls below can
        // then show only what this item needs.
        uiContainer.promoLabel.removeAllViews()
        uiContainer.nieuwbouwLabel.removeAllViews()
        uiContainer.topPositieLabel.removeAllViews()
        uiContainer.bottomTriangle.visibility = View.GONE
        uiContainer.topTriangle.visibility = View.GONE
        // Number of labels shown before the nieuwbouw label
        var index = 0

        // adapterHelper is nullable. When it is null, no label is drawn, but index still counts
        // the label. Example: an item with both top-positie and promo labels passes index 2 to the
        // nieuwbouw label, and one with only a promo label passes 1.
        if (resultObject.topPositieLabelViewModel != null) {
            uiContainer.adapterHelper?.populateTopPositieLabel(resultObject, uiContainer)
            index++
        }
        if (resultObject.promoLabelViewModel != null) {
            uiContainer.adapterHelper?.populatePromoLabel(resultObject, uiContainer)
            index++
        }
        if (resultObject.nieuwBouwLabelViewModel != null) {
            uiContainer.adapterHelper?.populateOnderdeelVanNieuwbouwLabel(index, resultObject, uiContainer)
        }

        // Each icon resource gets its own inflated row, created with attachToRoot false and then
        // added explicitly, in list order.
        val iconResList: List<Int>? = resultObject.mediaIcons
        uiContainer.mediaGroup.removeAllViews()
        if (!iconResList.isNullOrEmpty()) {
            iconResList.forEach { resId ->
                val item = LayoutInflater.from(context)
                    .inflate(R.layout.result_media_icon, uiContainer.mediaGroup, false) as LinearLayout

                (item.findViewById<ImageView>(R.id.media_icon)).setImageResource(resId)
                uiContainer.mediaGroup.addView(item)
            }
        }
        // A makelaarIcon of 0 means no icon, because 0 is never a valid Android resource id.
        if (resultObject.makelaarIcon != 0) {
            uiContainer.makelaarBranche.visibility = View.VISIBLE
            uiContainer.makelaarBranche.setImageResource(resultObject.makelaarIcon)
        } else {
            uiContainer.makelaarBranche.visibility = View.GONE
        }
        // The tag is set only in map mode, so in list mode the tag left from an earlier bind of
        // this view is not overwritten.
        if (onMap) {
            uiContainer.infoViewGroup.tag = resultObject.globalId
        }
    }

    /**
     * The model type checks come before onMap. On the map, an ad, load-more, placeholder or
     * end-of-list item keeps its own type, and only the remaining items become VIEW_TYPE_MARKER.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is LoadMoreViewModel -> VIEW_TYPE_LOAD_MORE
            item is PlaceHolderViewModel -> VIEW_TYPE_LOADING
            item is ResultListAdViewModel -> VIEW_TYPE_AD
            item is EndOfResultListViewModel -> VIEW_TYPE_NO_MORE_RESULTS
            onMap -> VIEW_TYPE_MARKER
            else -> VIEW_TYPE_OBJECT
        }
    }

    /**
     * -1 matches RecyclerView.NO_POSITION, which a holder reports while it is being removed. Only
     * result objects that have an action for code 0 can be swiped.
     */
    override fun isItemSwipeable(position: Int): Boolean {
        if (position == -1) {
            return false
        }
        val model = currentList[position]
        return (model is ResultListObjectViewModel && model.getActionByCode(0) != null)
    }

    /**
     * Placeholder and end-of-list rows have nothing to bind, so they fall through this when
     * without action.
     */
    override fun onBindViewHolder(uiContainer: ResultListUIContainer, position: Int) {
        when (val model = getItem(position)) {
            is ResultListAdViewModel -> {
                populateResultListAdView(uiContainer, model)
            }
            is ResultListObjectViewModel -> {
                populateResultListObjectView(uiContainer, model)
            }
            is LoadMoreViewModel -> {
                populateLoadMoreViewModel(uiContainer, model)
            }
        }
    }

    /**
     * When a payload is a ResultListObjectViewModel, only the first one found updates the save
     * toggle state. Every call then goes on to the base implementation with the same payloads.
     */
    override fun onBindViewHolder(holder: ResultListUIContainer, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val payload = payloads.firstOrNull { it is ResultListObjectViewModel }
            payload?.let {
                val payload = it as ResultListObjectViewModel
                holder.saveHouse.isSaved = payload.isSaved

            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Any unknown view type, including VIEW_TYPE_OBJECT, gets the standard result item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultListUIContainer {
        val itemView = when (viewType) {
            VIEW_TYPE_LOAD_MORE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.load_more, parent, false)
            }

            VIEW_TYPE_LOADING -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.result_list_placeholder, parent, false)
            }
            VIEW_TYPE_AD -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.result_list_default_house_ad, parent, false)
            }
            VIEW_TYPE_NO_MORE_RESULTS -> {
                LayoutInflater.from(parent.context).inflate(R.layout.no_more_results, parent, false)
            }
            VIEW_TYPE_MARKER -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.marker_detail_adapter, parent, false)

                // Size the marker card to the parent width, keeping a fixed aspect ratio
                val w = parent.measuredWidth - parent.resources.getDimensionPixelSize(R.dimen.marker_recycler_view_spacing)
                // Example: a 1080 px parent minus 40 px spacing gives w = 1040, and h = (1040 ×
                // HEIGHT_RATIO_KOEFF).toInt() = 638, because toInt truncates.
                val h = (w * HEIGHT_RATIO_KOEFF).toInt()
                v.layoutParams.width = w
                v.layoutParams.height = h
                val mainMapImage = v.findViewById<AppCompatImageView>(R.id.mainMapImage)
                // The map image gets the card's height, so the image fills the card vertically.
                mainMapImage.layoutParams.height = h
                v.requestLayout()
                v
            }
            else -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.result_list_object_item, parent, false)
            }
        }

        // initViewHolders runs before parentAdapterView is used below.
        val uiContainer = ResultListUIContainer(itemView, viewType, onMap)
        uiContainer.initViewHolders()
        uiContainer.parentAdapterView.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so moved
            // rows report the right item. NO_POSITION during removal or layout is ignored.
            if (uiContainer.adapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            val clickedModel = getItem(uiContainer.adapterPosition)
            onItemClicked?.invoke(clickedModel)
        }
        return uiContainer
    }

    /**
     * Only result objects are reported. Swiping any other row type has no effect here, and the
     * list is left unchanged.
     */
    override fun onItemDismiss(position: Int) {
        val removedModel = getItem(position)

        if (removedModel is ResultListObjectViewModel) {
            onResultItemUpdated?.onItemRemoved(removedModel, position)
        }
    }

    /**
     * Swipes move detailContainer and recolor the view behind it. Resetting the translation,
     * background and message means a reused row never appears half-swiped. The fields are
     * nullable, so layouts without them are skipped.
     */
    override fun onViewRecycled(holder: ResultListUIContainer) {
        super.onViewRecycled(holder)

        holder.detailContainer?.translationX = 0F
        holder.underView?.setBackgroundColor(Color.TRANSPARENT)
        holder.underMessage?.setText(R.string.object_detail_swipe_verwijder)

    }

    /**
     * These values are the view type ids shared by getItemViewType and onCreateViewHolder, so each
     * must be distinct.
     */
    companion object {
        const val VIEW_TYPE_OBJECT = 0
        const val VIEW_TYPE_LOAD_MORE = 1
        const val VIEW_TYPE_AD = 3
        const val VIEW_TYPE_MARKER = 6
        const val VIEW_TYPE_NO_MORE_RESULTS = 4
        private const val VIEW_TYPE_LOADING = 2
        /**
         * Multiplies the marker card width to get its height in onCreateViewHolder.
         */
        private const val HEIGHT_RATIO_KOEFF = 0.6137931F

    }

    /**
     * Passing null clears the listener, after which dismissals are ignored.
     */
    fun setOnResultItemUpdated(onResultItemUpdated: OnResultItemUpdated?) {
        this.onResultItemUpdated = onResultItemUpdated
    }

}
