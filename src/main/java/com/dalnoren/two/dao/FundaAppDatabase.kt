/*
 * Room database holding only the House table, at schema version 1 and with no exported schema
 * file.
 */
package com.dalnoren.two.dao

import androidx.room.Database
import androidx.room.RoomDatabase

private const val DB_VERSION = 1

@Database(entities = [(HouseEntity::class)], version = DB_VERSION, exportSchema = false)
abstract class FundaAppDatabase : RoomDatabase() {
    abstract fun houseEntityDao(): HouseEntityDao
}
