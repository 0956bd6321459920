/*
 * Provides a full-width search bar for the map screen that opens the search filter when tapped.
 */
package com.dalnoren.two.features.kaart

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalnoren.two.databinding.MapStickySearchBarBinding
import com.dalnoren.two.view.home.HomeActivity
import com.dalnoren.two.view.search.SearchFilterActivity
import com.dalnoren.two.viewmodel.StickySearchBarViewModel

class MapStickySearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var stickySearchBarBinding: MapStickySearchBarBinding? = null

    init {
        // Attaching to this layout makes the inflated views its children; the binding is set here,
        // so the non-null assertion in setViewModel holds.
        stickySearchBarBinding = MapStickySearchBarBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The whole bar is the click target, not a child view.
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Any other context, such as a wrapper, makes the click do nothing.
        if (context is HomeActivity) {
            val searchFilterIntent = Intent(context, SearchFilterActivity::class.java)
            // The result returns to HomeActivity with SEARCH_REQUEST_CODE; the extra tells the
            // filter screen it was opened from the map.
            searchFilterIntent.putExtra("coming_from_map", true)
            (context as HomeActivity).startActivityForResult(
                searchFilterIntent,
                HomeActivity.SEARCH_REQUEST_CODE
            )
        }
    }

    fun setViewModel(viewModel: StickySearchBarViewModel) {
        stickySearchBarBinding!!.viewModel = viewModel
    }
}
