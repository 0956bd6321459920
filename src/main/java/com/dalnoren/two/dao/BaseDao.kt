/*
 * Shared Room insert and delete methods for any entity type. The plain versions run synchronously,
 * and the Completable ones do their work only when subscribed. The plain inserts keep Room's
 * default ABORT conflict strategy, so a duplicate key throws.
 */
package com.dalnoren.two.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import io.reactivex.Completable

interface BaseDao<in T> {

    @Insert
    fun insertEntity(entity: T)

    @Insert
    fun insertEntities(entities: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntityReplaceOnConflict(entity: T): Completable

    @Delete
    fun deleteEntity(entity: T)

    @Insert
    fun insertEntityCompletable(entity: T): Completable

    @Delete
    fun deleteEntityCompletable(entity: T): Completable

}
