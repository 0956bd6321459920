/*
 * Receives the rebuilt tracking model after DetailAnalyticsRepository's request succeeds.
 */
package com.dalnoren.two.features.objectdetail

import com.dalnoren.two.analytics.segment.model.DetailTrackingModel

interface DetailAnalyticsRepositoryCallback {
  fun onDetailAnalyticsMetadataReceived(detailTrackingModel: DetailTrackingModel)
}
