/*
 * Defines analytics for the profile's new-houses and saved-houses lists: GA screen and
 * swipe-delete tracking, logging of fetched list responses, and Segment click and results-viewed
 * events, where isSavedList selects the list.
 */
package com.dalnoren.two.features.profile

import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.viewmodel.ResultListBaseModel

interface IProfileListAnalytics {
  fun trackNewHousesScreenGA()
  fun trackSavedHousesScreenGA()
  fun trackListingDeleteSwipeActionGA()
  fun logInteractionForNewObjectsList(model: ResultListResponseModel)
  fun logInteractionForSavedObjectsList(model: ResultListResponseModel)
  fun trackSegmentProfileListClickedOnSegment(globalId: Long, isSavedList: Boolean)
  fun trackSegmentProfileListingResultsViewed(
      viewModels: List<ResultListBaseModel>, pageNumber: Int, totalResults: Int, isSavedList: Boolean)
}
