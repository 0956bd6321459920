/*
 * Contract for loading an object detail model from a nullable request URL.
 */
package com.dalnoren.two.features.objectdetail

import io.reactivex.disposables.Disposable

interface IObjectDetailRepository {
  fun getObjectDetailModel(reqUrl: String?, callback: ObjectDetailRepositoryCallback): Disposable?
}
