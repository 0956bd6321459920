/*
 * Waits for the first global layout pass of basisView, when the MLI child has a measured width. It
 * then detaches itself and passes basisView, that child and a dp padding to the activity's
 * populateMLI.
 */
package com.dalnoren.two.features.objectdetail

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.viewmodel.objectdetail.DetailBasisInformatieViewModel

class BasisInformatieLayoutListener(
    private val basisView: LinearLayout,
    private val detailBasisInformatieViewModel: DetailBasisInformatieViewModel,
    private val activity: ObjectDetailActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // the widths of the views are known now; run only once, then lay out the MLI views
        basisView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The child at the view model's mliLocation must exist and be a ViewGroup, or this cast
        // throws.
        val mliView = basisView.getChildAt(detailBasisInformatieViewModel.mliLocation) as ViewGroup
        val widthPx = mliView.measuredWidth
        val widthDp = Utils.convertPixelsToDp(widthPx, activity)
        // Screen width minus child width, both in dp: a 360 dp screen with a 300 dp child gives
        // 60.
        val padding = Utils.getScreenWidthInDP(activity) - widthDp
        activity.populateMLI(
            basisView,
            mliView,
            detailBasisInformatieViewModel,
            padding
        )
    }
}
