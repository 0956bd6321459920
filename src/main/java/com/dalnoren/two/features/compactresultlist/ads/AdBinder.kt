/*
 * Binds one result-list ad model onto an ad row view, choosing among three sibling containers: a
 * network banner, a house native ad and a kantoor native ad. show() is the entry point. It
 * branches on the model's adType to the network or the native path, and each populate path makes
 * its own container visible and hides the other two. AdContainer looks up the child views once per
 * binder and wires the native containers' clicks back to this binder, whose onClick forwards the
 * tap to the loaded native ad.
 */
package com.dalnoren.two.features.compactresultlist.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dalnoren.two.R
import com.dalnoren.two.features.unifiedbanner.NativeBannerType
import com.dalnoren.two.model.advertising.AdType
import com.dalnoren.two.model.advertising.HouseAdEnum
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.viewmodel.ResultListAdViewModel

class AdBinder(val view: View, val resultObject: ResultListAdViewModel) : View.OnClickListener {
    lateinit var mContext: Context
    var container: AdContainer

    init {
        mContext = view.getContext()
        container = AdContainer(view, this)
    }

    /**
     * True only for a NATIVE adType with a non-null nativeAd. When it is false, showNativeAd does
     * nothing, even if adType is NATIVE.
     */
    private val isNativeHouseAd: Boolean
        get() = resultObject.adType != null && resultObject.adType === AdType.NATIVE && resultObject.nativeAd != null

    private val isNetworkAd: Boolean
        get() = resultObject.adType != null && resultObject.adType === AdType.NETWORK

    private fun populateHouseAd() {
        container.houseAdContainer.setVisibility(View.VISIBLE)
        container.kantoorAdContainer.setVisibility(View.GONE)
        container.networkAdContainer.setVisibility(View.GONE)
        val nativeAdViewModel = resultObject.nativeAd
        if (nativeAdViewModel != null) {
            container.mainAdImage.setImageDrawable(nativeAdViewModel.mainAdImage?.drawable)
            // Cleared before refilling, so binding a new AdBinder to the same view again does not
            // stack old status or info rows.
            container.status.removeAllViews()
            val statusLine = nativeAdViewModel.status
            if (statusLine != null) {
                container.status.addView(Utils.populateRTL(statusLine, mContext))
            }
            container.infoAdGroup.removeAllViews()
            val infoLines = nativeAdViewModel.infoAd
            if (infoLines != null) {
                for (itemView in infoLines) {
                    // Each info line is added in list order, with R.color.white passed as its font
                    // colour.
                    container.infoAdGroup
                            .addView(Utils.populateRTLWithFontColor(itemView, mContext, R.color.white, 1))
                }
            }
        }
    }

    private fun populateKantoorAd() {
        container.kantoorAdContainer.setVisibility(View.VISIBLE)
        container.houseAdContainer.setVisibility(View.GONE)
        container.networkAdContainer.setVisibility(View.GONE)
        val nativeAdViewModel = resultObject.nativeAd
        if (nativeAdViewModel != null) {
            container.kantoorImage.setImageDrawable(nativeAdViewModel.mainAdImage?.drawable)
            container.kantoorAdTitle.setText(nativeAdViewModel.kantoorAdTitle)
            container.kantoorAdSubTitle.setText(nativeAdViewModel.kantoorAdSubTitle)
            container.kantoorAdLocation.setText(nativeAdViewModel.kantoorAdLocation)
        }
    }

    private fun showNativeAd() {
        if (!isNativeHouseAd) {
            return
        }

        val nativeAd = resultObject.nativeAd
        val nativeType = nativeAd?.type
        val houseType = NativeBannerType.HOUSE.type
        // These type checks pick one layout: HOUSE fills the house container and KANTOOR fills the
        // kantoor one. Any other type, or a null type, calls neither populate method.
        if (nativeType != null && nativeType == houseType) {
            populateHouseAd()
        }
        else {
            val kantoorType = NativeBannerType.KANTOOR.type
            if (nativeType != null && nativeType == kantoorType) {
                populateKantoorAd()
            }
        }
    }

    private fun showNetworkAd() {
        val networkAd = resultObject.networkAd
        container.houseAdContainer.setVisibility(View.GONE)
        container.kantoorAdContainer.setVisibility(View.GONE)
        container.networkAdContainer.setVisibility(View.VISIBLE)
        // Emptied first so that only the current banner sits in the container after a rebind.
        container.networkAdContainer.removeAllViews()
        container.networkAdContainer
                .setPadding(0, Utils.convertPixelsToDp(2, mContext), 0,
                        Utils.convertPixelsToDp(2, mContext))
        val adView = networkAd?.publisherAdView
        // A view can only have one parent, so detach it from the previous one first
        if (adView != null && adView.parent != null) {
            val parent = (adView.parent as ViewGroup)
            // This removes every child of the old parent, not just adView, so the banner can be
            // added below.
            parent.removeAllViews()
        }
        if (adView != null) {
            container.networkAdContainer.addView(adView)
        }
    }

    override fun onClick(v: View?) {
        // Taps arrive here from the house and kantoor containers and from the row root. They are
        // forwarded as a MAIN_IMAGE click only for a NATIVE ad of HOUSE or KANTOOR type whose
        // loaded ad object is present, and are ignored otherwise.
        if (resultObject.adType === AdType.NATIVE) {
            val nativeAd = resultObject.nativeAd
            val nativeAdView = resultObject.nativeAdView
            if ((nativeAd != null
                    && nativeAd.type == NativeBannerType.HOUSE.type || nativeAd != null
                    && nativeAd.type == NativeBannerType.KANTOOR.type) && nativeAdView != null) {
                nativeAdView.performClick(HouseAdEnum.MAIN_IMAGE.value)
            }
        }
    }

    fun show() {
        if (isNetworkAd) {
            showNetworkAd()
        } else {
            showNativeAd()
        }
        // Set on every call, so the row root also routes taps to onClick, which ignores them for
        // network ads.
        view.setOnClickListener(this)
    }
}
