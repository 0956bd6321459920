/*
 * Contract for fetching detail tracking data; it may return a null Disposable.
 */
package com.dalnoren.two.features.objectdetail

import io.reactivex.disposables.Disposable

interface IDetailAnalyticsRepository {
  fun getHttpResponse(globalId: Long, callback: DetailAnalyticsRepositoryCallback): Disposable?
}
