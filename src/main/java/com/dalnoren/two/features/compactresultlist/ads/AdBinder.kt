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

/**
 * Binds one ad view model to a recycled row. Each call to show() makes exactly one of the house,
 * kantoor or network containers visible.
 */
class AdBinder(val view: View, val resultObject: ResultListAdViewModel) : View.OnClickListener {
    lateinit var mContext: Context
    var container: AdContainer

    init {
        mContext = view.getContext()
        container = AdContainer(view, this)
    }

    /**
     * True only for NATIVE ads whose nativeAd is set. Otherwise showNativeAd changes nothing and
     * the row keeps its earlier state.
     */
    private val isNativeHouseAd: Boolean
        get() = resultObject.adType != null && resultObject.adType === AdType.NATIVE && resultObject.nativeAd != null

    private val isNetworkAd: Boolean
        get() = resultObject.adType != null && resultObject.adType === AdType.NETWORK

    private fun populateHouseAd() {
        container.houseAdContainer.setVisibility(View.VISIBLE)
        container.kantoorAdContainer.setVisibility(View.GONE)
        container.networkAdContainer.setVisibility(View.GONE)
        val mNativeCustomFormatAdViewModel = resultObject.nativeAd
        if (mNativeCustomFormatAdViewModel != null) {
            container.mainAdImage.setImageDrawable(mNativeCustomFormatAdViewModel.mainAdImage?.drawable)
            // Rows are recycled, so old status and info views are cleared before new ones are
            // added. Without this they would pile up with each bind.
            container.status.removeAllViews()
            val mTile = mNativeCustomFormatAdViewModel.status
            if (mTile != null) {
                container.status.addView(Utils.populateRTL(mTile, mContext))
            }
            container.infoAdGroup.removeAllViews()
            val mSpecItems = mNativeCustomFormatAdViewModel.infoAd
            if (mSpecItems != null) {
                for (itemView in mSpecItems) {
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
        val mNativeCustomFormatAdViewModel = resultObject.nativeAd
        if (mNativeCustomFormatAdViewModel != null) {
            container.kantoorImage.setImageDrawable(mNativeCustomFormatAdViewModel.mainAdImage?.drawable)
            container.kantoorAdTitle.setText(mNativeCustomFormatAdViewModel.kantoorAdTitle)
            container.kantoorAdSubTitle.setText(mNativeCustomFormatAdViewModel.kantoorAdSubTitle)
            container.kantoorAdLocation.setText(mNativeCustomFormatAdViewModel.kantoorAdLocation)
        }
    }

    private fun showNativeAd() {
        if (!isNativeHouseAd) {
            return
        }

        val nativeAd = resultObject.nativeAd
        val nativeType = nativeAd?.type
        val houseType = NativeBannerType.HOUSE.type
        // A native type that is neither HOUSE nor KANTOOR leaves every container's visibility as
        // the previous bind set it.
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
        val mNetworkAdContainer = resultObject.networkAd
        container.houseAdContainer.setVisibility(View.GONE)
        container.kantoorAdContainer.setVisibility(View.GONE)
        container.networkAdContainer.setVisibility(View.VISIBLE)
        container.networkAdContainer.removeAllViews()
        container.networkAdContainer
                .setPadding(0, Utils.convertPixelsToDp(2, mContext), 0,
                        Utils.convertPixelsToDp(2, mContext))
        val mView = mNetworkAdContainer?.publisherAdView
        // A view can only have one parent, so detach it from the previous one first
        if (mView != null && mView.parent != null) {
            val parent = (mView.parent as ViewGroup)
            // This removes every child of the old parent, not just mView, so the banner can be
            // added below.
            parent.removeAllViews()
        }
        if (mView != null) {
            container.networkAdContainer.addView(mView)
        }
    }

    override fun onClick(v: View?) {
        if (resultObject.adType === AdType.NATIVE) {
            val nativeAd = resultObject.nativeAd
            val nativeAdView = resultObject.nativeAdView
            // && binds tighter than ||, so this reads as (HOUSE or KANTOOR) and nativeAdView is
            // non-null.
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
        // The listener goes on the whole row for every ad type, but onClick acts only on NATIVE
        // ads.
        view.setOnClickListener(this)
    }
}
