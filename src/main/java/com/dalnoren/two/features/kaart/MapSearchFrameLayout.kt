/*
 * Hosts the map search screen and builds its children lazily: the first show() adds a
 * MapSearchView, then a sticky search bar if the cache holds both a filter definition and search
 * parameters, then a mini my-location button. Every constructor casts the context to HomeActivity,
 * which also serves as the ExtendedFabListener. show, hide, showFabs and hideFabs keep this
 * layout's button and the activity's extended button in step. As a CustomToolBarProvider it
 * supplies the toolbar content once initToolbarToggle registers it. A listener must be set with
 * setOnMyLocationImageClickListener before the button can be tapped.
 */
package com.dalnoren.two.features.kaart

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dalnoren.two.R
import com.dalnoren.two.features.savedobjects.ISavedHousesRepository
import com.dalnoren.two.mapper.resultlist.StickySearchbarMapper
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.home.ExtendedFabListener
import com.dalnoren.two.view.home.HomeActivity
import com.dalnoren.two.view.shared.CustomToolBarProvider
import com.dalnoren.two.view.shared.ToolBarManager
import com.dalnoren.two.viewmodel.shared.ToolBarViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton

class MapSearchFrameLayout : FrameLayout, CustomToolBarProvider {

    /**
     * Implemented by the host to react when the my-location button is tapped.
     */
    interface MyLocationImageClickListener {
        fun onMyLocationImageClicked()
    }

    /**
     * Stays null until the first show(); being non-null is what marks that all children were
     * attached, so they are built only once.
     */
    private var mapSearchView: MapSearchView? = null
    /**
     * Stays null if the cache lacked either value at the first show(); updateStickySearchBar then
     * does nothing.
     */
    private var mapStickySearchBarView: MapStickySearchBarView? = null
    private var myLocationFab: FloatingActionButton? = null
    private lateinit var savedHousesRepository: ISavedHousesRepository
    private var myLocationImageClickListener: MyLocationImageClickListener? = null
    private lateinit var extendedFabListener: ExtendedFabListener

    /**
     * Inflating this view with a context that is not a HomeActivity throws ClassCastException here
     * and in the other constructors.
     */
    constructor(context: Context) : super(context) {
        this.extendedFabListener = (context as HomeActivity)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.extendedFabListener = (context as HomeActivity)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.extendedFabListener = (context as HomeActivity)
    }

    private fun attachMapSearchView() {
        mapSearchView =
            MapSearchView(context)
        addView(mapSearchView)
    }

    /**
     * Places the button in the bottom-end corner; below Lollipop it gets a 4dp end margin and no
     * bottom margin, otherwise 16dp on both sides.
     */
    private fun attachMyLocationFab() {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.BOTTOM or Gravity.END

        val marginEnd: Int
        val bottomMargin: Int
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            marginEnd = Utils.convertDpToPixel(4f, context)
            bottomMargin = Utils.convertDpToPixel(0f, context)
        } else {
            marginEnd = Utils.convertDpToPixel(16f, context)
            bottomMargin = Utils.convertDpToPixel(16f, context)
        }

        layoutParams.setMarginEnd(marginEnd)
        layoutParams.bottomMargin = bottomMargin

        myLocationFab = FloatingActionButton(context)

        myLocationFab?.setImageResource(R.drawable.zok_current_location_button)
        myLocationFab?.backgroundTintList = ContextCompat.getColorStateList(myLocationFab!!.context, R.color.white)
        myLocationFab?.size = FloatingActionButton.SIZE_MINI
        myLocationFab?.compatElevation =
            myLocationFab!!.resources.getDimensionPixelSize(R.dimen.fab_elevation).toFloat()
        myLocationFab?.setRippleColor(
            ContextCompat.getColorStateList(myLocationFab!!.context, R.color.funda_promolabel_blue_light))
        addView(myLocationFab, layoutParams)

        // The listener is dereferenced with !!, so a tap before a listener is set throws.
        myLocationFab?.setOnClickListener {
            myLocationImageClickListener!!.onMyLocationImageClicked()
        }
    }

    /**
     * The bar is created only when both cached values exist; its view model is mapped from the
     * resources, the filter definition and the search parameters.
     */
    private fun initMapStickySearchBar() {
        val filterDefinition = Cache.getFilterDefinition(context)
        val searchParams = Cache.getSearchParameters(context)

        if (filterDefinition != null && searchParams != null) {
            val mapStickySearchBarViewModel =
                StickySearchbarMapper.mapStickySearchBarForMap(
                    context.resources,
                    filterDefinition,
                    searchParams
                )
            mapStickySearchBarView = MapStickySearchBarView(context)
            mapStickySearchBarView!!.setViewModel(mapStickySearchBarViewModel)
            addView(mapStickySearchBarView)
        }
    }


    /**
     * Turns on the logo and a toggle with three labels, making the third label visible.
     */
    override fun getToolBarViewModel(): ToolBarViewModel {
        return ToolBarViewModel().setIsLogoVisible(true)
            .setToggleVisible(true)
            .setFirstToggleText(context.getString(R.string.foto_switch_text_toolbar))
            .setSecondToggleText(context.getString(R.string.list_switch_text_toolbar))
            .setThirdToggleTextAndVisibility(context.getString(R.string.kaart_switch_text_toolbar), View.VISIBLE)
    }

    /**
     * True only while the map view has a selected marker; false before the map view exists.
     */
    fun hasSelectedPreview(): Boolean {
        return mapSearchView?.selectedMarker != null
    }

    /**
     * Resets the activity's button position first, undoing the move made in show().
     */
    fun hide() {
        extendedFabListener.resetFabPosition()
        visibility = View.GONE
    }

    fun hideFabs() {
        myLocationFab?.visibility = View.GONE
        extendedFabListener.hideFab(false)
    }

    /**
     * Requires the activity's resultListToolBar to be non-null; the manager then uses this view to
     * fill the toolbar.
     */
    fun initToolbarToggle() {
        val homeActivity = context as HomeActivity
        val toolBarManager = ToolBarManager(homeActivity.resultListToolBar!!)
        toolBarManager.setCustomToolBar(this)
    }

    fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    fun refreshMap() {
        mapSearchView?.refreshData()
    }

    fun setOnMyLocationImageClickListener(locationImageClickListener: MyLocationImageClickListener) {
        myLocationImageClickListener = locationImageClickListener
    }

    /**
     * FrameLayout draws later children on top, so this order stacks the map at the bottom, then
     * the search bar, then the button.
     */
    fun show() {
        if (mapSearchView == null) {
            attachMapSearchView()
            initMapStickySearchBar()
            attachMyLocationFab()
        }
        visibility = View.VISIBLE
        extendedFabListener.moveFabPosition()
        // With a marker selected both buttons are hidden; otherwise the activity's button is only
        // shrunk.
        if (mapSearchView?.selectedMarker != null) {
            hideFabs()
        } else {
            extendedFabListener.shrinkFab()
        }
    }

    fun showFabs() {
        myLocationFab?.visibility = View.VISIBLE
        extendedFabListener.showFab(false)
    }

    /**
     * Rebuilds the bar's view model from the current cache; if either value is now missing, the
     * bar keeps its previous model.
     */
    fun updateStickySearchBar() {
        if (mapStickySearchBarView == null) return
        val filterDefinition = Cache.getFilterDefinition(context)
        val searchParams = Cache.getSearchParameters(context)

        if (filterDefinition != null && searchParams != null) {
            val mapStickySearchBarViewModel =
                StickySearchbarMapper.mapStickySearchBarForMap(
                    context.resources,
                    filterDefinition,
                    searchParams
                )
            mapStickySearchBarView!!.setViewModel(mapStickySearchBarViewModel)
        }
    }
}
