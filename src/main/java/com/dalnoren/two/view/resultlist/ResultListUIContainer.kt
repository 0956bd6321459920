/*
 * Caches the child views of one result-list item layout so that later binding code can use them
 * without repeated lookups. The constructor only stores the root view, the view type and the map
 * flag. `initViewHolders` must run before any `lateinit` field is read. It fills just the field
 * group for its view type: object cards, an ad, or the load-more row. Reading a field from another
 * group throws `UninitializedPropertyAccessException`.
 */
package com.dalnoren.two.view.resultlist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.two.R
import com.dalnoren.two.utils.view.FundaImageView
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.utils.view.SaveHouseImageView
import com.dalnoren.two.viewmodel.ResultListBaseModel

/**
 * `parentAdapterView` is passed to `RecyclerView.ViewHolder` as its item view, and every lookup
 * below starts from it. `viewType` and `onMap` are read only while the views are being
 * initialised.
 */
class ResultListUIContainer(
    val parentAdapterView: View,
    private val viewType: Int,
    private val onMap: Boolean
) : RecyclerView.ViewHolder(parentAdapterView) {

    /**
     * Each `lateinit` field is assigned by exactly one init method. For example, view type 1 sets
     * only `loadMoreViewGroup` and `loadMoreProgressBar`, and all the others stay unset.
     */
    lateinit var houseAdContainer: ViewGroup
    lateinit var kantoorAdContainer: ViewGroup
    lateinit var networkAdContainer: ViewGroup
    lateinit var loadMoreViewGroup: ViewGroup
    lateinit var loadMoreProgressBar: ProgressBar
    lateinit var mainImage: ImageView
    lateinit var mainMapImage: ImageView
    lateinit var kantoorImage: ImageView
    lateinit var topPositieImage: ImageView
    lateinit var saveHouse: SaveHouseImageView
    lateinit var mediaGroup: LinearLayout
    lateinit var mainAdImage: FundaImageView
    lateinit var kantoorAdTitle: FundaTextView
    lateinit var kantoorAdSubTitle: FundaTextView
    lateinit var kantoorAdLocation: FundaTextView
    lateinit var errorImage: ImageView
    lateinit var infoAdGroup: ViewGroup
    lateinit var infoViewGroup: LinearLayout
    lateinit var topPositieLabel: ViewGroup
    lateinit var promoLabel: ViewGroup
    lateinit var nieuwbouwLabel: ViewGroup
    lateinit var statusLabelGroup: LinearLayout
    lateinit var gradientTop: View
    lateinit var status: ViewGroup
    lateinit var makelaarBranche: ImageView
    lateinit var bottomTriangle: View
    lateinit var topTriangle: View
    lateinit var markerDetailIndicator: LinearLayout
    lateinit var markerIndicatorText: FundaTextView
    /**
     * These nullable fields stay null until the object-card path runs, so they remain null for ad
     * and load-more holders.
     */
    var detailContainer: View? = null
    var underView: View? = null
    var underMessage: TextView? = null
    var item: ResultListBaseModel? = null
    var adapterHelper: ResultListAdapterLabelHelper? = null
    lateinit var currentImageView: ImageView
    lateinit var cookiePolicyConsentView: ViewGroup

    /**
     * Ad path: finds the ad containers and their image, title, subtitle and location views.
     */
    private fun initViewTypeAd() {
        networkAdContainer = parentAdapterView.findViewById(R.id.networkAdContainer)
        houseAdContainer = parentAdapterView.findViewById(R.id.resultListAdContainer)
        mainAdImage = parentAdapterView.findViewById(R.id.resultListAdImage)
        infoAdGroup = parentAdapterView.findViewById(R.id.infoAdGroup)
        status = parentAdapterView.findViewById(R.id.status)

        // `kantoorAdContainer` must be assigned before the four lookups below, because they search
        // only inside it.
        kantoorAdContainer = parentAdapterView.findViewById(R.id.kantoorAdContainer)
        // This uses the same id as `mainAdImage`, but the search is limited to
        // `kantoorAdContainer`. So only an image inside that container can match.
        kantoorImage = kantoorAdContainer.findViewById(R.id.resultListAdImage)
        kantoorAdTitle = kantoorAdContainer.findViewById(R.id.kantoorAdTitle)
        kantoorAdSubTitle = kantoorAdContainer.findViewById(R.id.kantoorSubTitle)
        kantoorAdLocation = kantoorAdContainer.findViewById(R.id.kantoorLocation)
    }

    /**
     * Load-more path: finds the row and its spinner, then tints the spinner.
     */
    private fun initViewTypeLoadMore() {
        loadMoreViewGroup = parentAdapterView.findViewById(R.id.loadMoreViewGroup)
        // The progress bar is looked up inside `loadMoreViewGroup`, so that group must be found
        // first.
        loadMoreProgressBar = loadMoreViewGroup.findViewById(R.id.loadMoreProgressBar)
        // `SRC_IN` keeps the drawable's shape and alpha but replaces its colour with
        // `bright_blue`. That colour is resolved from the item view's context.
        loadMoreProgressBar.indeterminateDrawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(parentAdapterView.context, R.color.bright_blue),
                BlendModeCompat.SRC_IN
            )
    }

    /**
     * Object-card path: every view is looked up under `card_view` rather than the whole item view.
     */
    private fun initViewTypeObject() {
        val cardView =
            parentAdapterView.findViewById<ViewGroup>(R.id.card_view)

        detailContainer = cardView.findViewById(R.id.detail_container)
        underView = cardView.findViewById(R.id.underView)
        underMessage = cardView.findViewById(R.id.underMessage)
        mainImage = cardView.findViewById(R.id.mainImage)
        mainMapImage = cardView.findViewById(R.id.mainMapImage)
        topPositieImage = cardView.findViewById(R.id.topPositieImage)
        saveHouse = cardView.findViewById(R.id.saveHouse)
        mediaGroup = cardView.findViewById(R.id.media_group)
        errorImage = cardView.findViewById(R.id.errorImage)
        infoViewGroup = cardView.findViewById<LinearLayout>(R.id.infoViewGroup)
        statusLabelGroup = cardView.findViewById(R.id.statusLabelGroup)
        promoLabel = cardView.findViewById(R.id.promoLabel)
        nieuwbouwLabel = cardView.findViewById(R.id.nieuwLabel)
        topPositieLabel = cardView.findViewById(R.id.topPositieLabel)
        gradientTop = cardView.findViewById(R.id.gradientTop)
        makelaarBranche = cardView.findViewById(R.id.makelaarBranche)
        bottomTriangle = cardView.findViewById(R.id.bottomTriangle)
        topTriangle = cardView.findViewById(R.id.topTriangle)
        markerDetailIndicator = cardView.findViewById<LinearLayout>(R.id.markerDetailIndicator)
        markerIndicatorText = cardView.findViewById<FundaTextView>(R.id.marker_indicator)
        // A new label helper is built for each object holder, and this is the only place `onMap`
        // is used.
        adapterHelper = ResultListAdapterLabelHelper(parentAdapterView.context, onMap)
    }


    // View types 0 and 6 are object cards, 1 is "load more", 3 is an ad; others bind nothing
    fun initViewHolders() {
        // Any view type other than 0, 1, 3 or 6 runs no init method and leaves every `lateinit`
        // field unset.
        when (viewType) {
            0, 6 -> {
                initViewTypeObject()
            }

            3 -> {
                initViewTypeAd()
            }

            1 -> {
                initViewTypeLoadMore()
            }
        }
    }
}
