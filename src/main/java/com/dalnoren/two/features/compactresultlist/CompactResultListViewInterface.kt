/*
 * Contract that a compact result list screen implements: row notifications by index, updates to
 * the sticky search bar, the list and the load-more button, error display, opening an object
 * detail link, statistics and analytics logging, and ad loading and ad click handling.
 */
package com.dalnoren.two.features.compactresultlist

import com.dalnoren.two.features.homescreen.HomeScreenErrorViewModel
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.model.statistics.StatisticType
import com.dalnoren.two.utils.ResponseCode
import com.google.android.gms.ads.formats.NativeCustomTemplateAd

interface CompactResultListViewInterface {
	fun notifyItemChanged(index: Int)
	fun notifyItemRemoved(index: Int)
	fun updateStickySearchBar(searchDefinition: SearchDefinition)
	fun updateResultList(responseModel: ResultListResponseModel)
	fun showError(responseType: ResponseCode.Type)
	fun showErrorView(homeScreenErrorViewModel: HomeScreenErrorViewModel)
	fun updateLoadMoreButton()
	fun openObjectDetail(detailLink: String)
	fun logStatistieken(globalId: Long, statisticType: StatisticType)
	fun logInteractionForResultList(responseModel: ResultListResponseModel)
	fun logAnalytics(eventName: Int)
	fun onAdClicked(nativeAdView: NativeCustomTemplateAd)
	fun loadAds(responseModel: ResultListResponseModel?)
}
