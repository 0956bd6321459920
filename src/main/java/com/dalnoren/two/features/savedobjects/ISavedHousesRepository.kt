/*
 * Declares the repository for saved house global ids. Most operations come in pairs: one returns
 * an Rx Completable or Flowable for the caller to subscribe to, and the other returns a Disposable
 * that the caller uses to cancel the work.
 */
package com.dalnoren.two.features.savedobjects

import com.dalnoren.two.dao.HouseEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

interface ISavedHousesRepository {

    fun getAllSavedGlobalIds(): Flowable<List<HouseEntity>>

    fun getAllSavedGlobalIds(callBack: SavedHousesCallBack): Disposable

    fun storeHouseGlobalId(globalId: Long): Completable

    fun storeHouseGlobalIdDisposable(globalId: Long): Disposable

    fun deleteHouseGlobalId(globalId: Long): Completable

    fun deleteHouseGlobalIdDisposable(globalId: Long): Disposable

    fun deleteAllSavedHouses()

    fun fetchSavedHousesAndStore(callBack: SavedHousesCallBack? = null): Disposable

    /**
     * Every parameter except callback has a default, so callers can name only the values they
     * have.
     */
    fun saveHouse(fullUrl: String? = null, soortAanbod: String = "",
                  globalId: Long = -1L, callback: OnHouseSavedCallback, delay: Long = 0): Disposable

    fun unSaveHouse(fullUrl: String? = null, soortAanbod: String = "",
                    globalId: Long = -1L, callback: OnHouseSavedCallback, delay: Long = 0): Disposable
}
