/*
 * Looks up the ad row's child views once and keeps them as fields for AdBinder to fill. Every
 * lookup is cast to a non-null type, so the inflated layout must contain each id. A missing id or
 * a different view class throws during construction. The house and kantoor containers get the
 * given click listener, and the network container gets none.
 */
package com.dalnoren.two.features.compactresultlist.ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalnoren.two.R
import com.dalnoren.two.utils.view.FundaImageView
import com.dalnoren.two.utils.view.FundaTextView

class AdContainer(parentAdapterView: View, private val clickListener: View.OnClickListener) {
    val networkAdContainer: ViewGroup = parentAdapterView
            .findViewById<View>(R.id.networkAdContainer) as ViewGroup
    val houseAdContainer: ViewGroup
    val mainAdImage: FundaImageView = parentAdapterView.findViewById<View>(R.id.resultListAdImage) as FundaImageView
    val infoAdGroup: ViewGroup
    val status: ViewGroup

    val kantoorAdContainer: ViewGroup
    val kantoorImage: ImageView
    val kantoorAdTitle: FundaTextView
    val kantoorAdSubTitle: FundaTextView
    val kantoorAdLocation: FundaTextView

    init {

        houseAdContainer = parentAdapterView
                .findViewById<View>(R.id.resultListAdContainer) as ViewGroup

        infoAdGroup= parentAdapterView
                .findViewById<View>(R.id.infoAdGroup) as ViewGroup
        status= parentAdapterView
                .findViewById<View>(R.id.status) as ViewGroup

        houseAdContainer.setOnClickListener(clickListener)
        kantoorAdContainer= parentAdapterView
                .findViewById<View>(R.id.kantoorAdContainer) as ViewGroup

        // Searched inside kantoorAdContainer, so this finds the resultListAdImage within that
        // container, while mainAdImage was searched from the row root.
        kantoorImage = kantoorAdContainer.findViewById<View>(R.id.resultListAdImage) as ImageView
        kantoorAdTitle = kantoorAdContainer.findViewById<View>(R.id.kantoorAdTitle) as FundaTextView
        kantoorAdSubTitle = kantoorAdContainer.findViewById<View>(R.id.kantoorSubTitle) as FundaTextView
        kantoorAdLocation = kantoorAdContainer.findViewById<View>(R.id.kantoorLocation) as FundaTextView

        kantoorAdContainer.setOnClickListener(clickListener)
    }
}
