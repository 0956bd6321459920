/*
 * Keeps a local table of saved house ids in step with the server and reports results through
 * callbacks. Full sync fetches the server's ids, replaces the table through the DAO, then reads
 * the table once and hands the ids to a callback on the main thread. Single-house save and unsave
 * first call the server, then update the local row, and map the server's reply for the callback.
 * The methods ending in Disposable subscribe right away, while the Completable and Flowable
 * variants do nothing until someone subscribes to them.
 */
package com.dalnoren.two.features.savedobjects

import android.annotation.SuppressLint
import android.util.Log
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.dao.HouseEntity
import com.dalnoren.two.dao.HouseEntityDao
import com.dalnoren.two.mapper.shared.UrlMapper
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SavedHousesRepository(
        private val houseEntityDao: HouseEntityDao,
        private val fundaService: FundaService
) : ISavedHousesRepository {

    @SuppressLint("CheckResult")
    override fun fetchSavedHousesAndStore(callBack: SavedHousesCallBack?): Disposable {
        return fundaService.getSavedObjectGlobalIds()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapCompletable { mijnFundaGlobalIdsSectionModel ->
                    deleteAllAndInsertSavedHouses(mijnFundaGlobalIdsSectionModel.globalIds.map {
                        HouseEntity(it.toLong())
                    })
                }
                .andThen(getAllSavedGlobalIds().firstOrError())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Log.e("Fetch saved houses error", it.toString())
                    callBack?.onError()
                }, onSuccess = {
                    callBack?.onSavedHousesGlobalIdsReceived(it.map {
                        it.globalId
                    })
                })
    }

    private fun deleteAllAndInsertSavedHouses(houseEntityList: List<HouseEntity>): Completable {
        // fromAction defers the DAO call until subscription, so it runs on the io scheduler chosen
        // by the caller's chain.
        return Completable.fromAction {
            houseEntityDao.deleteAllAndInsertSavedHouses(houseEntityList)
        }
    }

    override fun storeHouseGlobalIdDisposable(globalId: Long): Disposable {
        // Fire-and-forget: the outcome is only logged and never reported to a caller.
        return storeHouseGlobalId(globalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Log.e("Store house", it.toString()) },
                        onComplete = { Log.d("Store house", "success") }
                )
    }

    override fun storeHouseGlobalId(globalId: Long): Completable {
        return houseEntityDao.insertEntityReplaceOnConflict(HouseEntity(globalId))
    }

    override fun deleteHouseGlobalIdDisposable(globalId: Long): Disposable {
        return deleteHouseGlobalId(globalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Log.e("Delete stored house", it.toString()) },
                        onComplete = { Log.d("Delete stored house", "Delete stored house") }
                )
    }

    override fun deleteHouseGlobalId(globalId: Long): Completable {
        return houseEntityDao.deleteEntityCompletable(HouseEntity(globalId))
    }

    override fun deleteAllSavedHouses() {
        // The Disposable is not returned, so this delete cannot be cancelled or observed by the
        // caller.
        Completable.fromAction {
            houseEntityDao.deleteAllSavedHouses()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    override fun getAllSavedGlobalIds(): Flowable<List<HouseEntity>> {
        return houseEntityDao.getAllSavedHousesFlowable()
    }

    override fun getAllSavedGlobalIds(callBack: SavedHousesCallBack): Disposable {
        return getAllSavedGlobalIds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { callBack.onError() }, onNext = {
                    callBack.onSavedHousesGlobalIdsReceived(it.map { it.globalId })
                })
    }

    override fun saveHouse(fullUrl: String?, soortAanbod: String, globalId: Long,
                           callback: OnHouseSavedCallback, delay: Long): Disposable {

        return saveHouse(
                fullUrl ?: UrlMapper.saveHouseUrl(soortAanbod, globalId),
                callback,
                SaveObjectAction.SAVE,
                globalId,
                delay
        )
    }

    override fun unSaveHouse(fullUrl: String?, soortAanbod: String, globalId: Long,
                             callback: OnHouseSavedCallback, delay: Long): Disposable {
        return saveHouse(
                fullUrl
                        ?: UrlMapper.unsaveHouseUrl(soortAanbod, globalId),
                callback,
                SaveObjectAction.UNSAVE,
                globalId,
                delay
        )
    }

    private fun saveHouse(url: String, callback: OnHouseSavedCallback, action: SaveObjectAction, globalId: Long, delay: Long = 0): Disposable {

        // Holds the server reply so the terminal handlers, which only see completion or an error,
        // can still build a view model from it.
        var mijnFundaSectionModel: SectionBaseModel.MijnFundaSectionModel? = null

        return fundaService.getMijnFundaSectionModel(url)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapCompletable {
                    mijnFundaSectionModel = it
                    // If the request fails, the model stays null and the generic failure is
                    // reported; if the local write fails after a reply, the failure carries the
                    // mapped reply.
                    if (action == SaveObjectAction.SAVE) storeHouseGlobalId(globalId) else deleteHouseGlobalId(globalId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    mijnFundaSectionModel?.let {
                        callback.onSaveHouseFailed(SaveObjectToggleViewModelMapper.mapToggleSaveButton(it))
                    } ?: callback.onSaveHouseFailedGeneric()
                }, onComplete = {
                    mijnFundaSectionModel?.let {
                        callback.onSaveHouseSuccess(SaveObjectToggleViewModelMapper.mapToggleSaveButton(it))
                    }
                })
    }
}
