/*
 * Forwards fetched list responses to FundaInteractionLogger, sends GA screen and event hits
 * through the FundaAnalytics singleton, and sends Segment events through a lazily created
 * SegmentAnalyticsPresenter. Both Segment methods pick the saved-list or the new-list screen name
 * from isSavedList.
 */
package com.dalnoren.two.features.profile

import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentGenericEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.analytics.segment.mapper.SegmentEventPayloadMapper
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.task.logging.FundaInteractionLogger
import com.dalnoren.two.viewmodel.ResultListBaseModel

class ProfileListAnalytics(private val interactionLogger: FundaInteractionLogger) :
    IProfileListAnalytics {

  /**
   * Created on the first Segment call and reused for every later one.
   */
  private val segmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }

  override fun logInteractionForNewObjectsList(model: ResultListResponseModel) {
    interactionLogger.logInteractionForNewList(model)
  }

  override fun logInteractionForSavedObjectsList(model: ResultListResponseModel) {
    interactionLogger.logInteractionForSavedList(model)
  }

  /**
   * Reports the swipe delete under the saved-list GA screen name, the same name that
   * trackSavedHousesScreenGA uses.
   */
  override fun trackListingDeleteSwipeActionGA() {
    FundaAnalytics.getInstance()
        .screenName("bewaardlijst")
        .eventName("profiel-remove-object")
        .track()
  }

  override fun trackNewHousesScreenGA() {
    FundaAnalytics.getInstance().screenName("nieuwlijst").track()
  }

  override fun trackSavedHousesScreenGA() {
    FundaAnalytics.getInstance().screenName("bewaardlijst").track()
  }

  override fun trackSegmentProfileListClickedOnSegment(globalId: Long, isSavedList: Boolean) {
    val screenType =
        if (isSavedList) SegmentScreenName.SAVED_LIST_SCREEN
        else SegmentScreenName.NEW_LIST_SCREEN
    // For example, a click on listing 42 in the saved list sends screen_type SAVED_LIST_SCREEN and
    // global_id 42.
    val payload = mutableMapOf(Pair("screen_type", screenType), Pair("global_id", globalId))
    segmentAnalyticsPresenter.trackEvent(
        SegmentGenericEventName.LISTING_RESULTS_CLICKED, payload)
  }

  override fun trackSegmentProfileListingResultsViewed(
      viewModels: List<ResultListBaseModel>,
      pageNumber: Int,
      totalResults: Int,
      isSavedList: Boolean) {
    val screenType =
        if (isSavedList) SegmentScreenName.SAVED_LIST_SCREEN
        else SegmentScreenName.NEW_LIST_SCREEN
    // SegmentEventPayloadMapper builds the payload from the shown listings, the page number and
    // the total count, with null passed for the active search parameters.
    segmentAnalyticsPresenter.trackEvent(
        SegmentGenericEventName.LISTING_RESULTS_VIEWED,
        SegmentEventPayloadMapper.mapResultListPayload(
            viewModels = viewModels,
            activeSearchParameters = null,
            pageNumber = pageNumber,
            totalResults = totalResults,
            screenName = screenType))
  }
}
