/*
 * Queries on the House table, where saved houses are kept by globalId.
 */
package com.dalnoren.two.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.Flowable
import io.reactivex.Observable

@Dao
interface HouseEntityDao : BaseDao<HouseEntity> {

    @Query("DELETE FROM house WHERE globalId = :globalId")
    fun deleteSavedHouseByGlobalId(globalId: Long)

    @Query("SELECT * FROM house")
    fun getAllSavedHousesFlowable(): Flowable<List<HouseEntity>>

    @Query("SELECT * FROM house")
    fun getAllSavedHouses(): List<HouseEntity>

    @Query("DELETE FROM house")
    fun deleteAllSavedHouses()

    /**
     * Replaces the table as one transaction. If an insert fails, for example on two entries with
     * the same globalId, the delete is rolled back too.
     */
    @Transaction
    fun deleteAllAndInsertSavedHouses(entities: List<HouseEntity>) {
        deleteAllSavedHouses()
        insertEntities(entities)
    }

    @Query("SELECT * FROM house WHERE globalId =:globalId")
    fun getSavedHouse(globalId: Long): Observable<HouseEntity>
}
