/*
 * One saved house row, keyed only by its global id.
 */
package com.dalnoren.two.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "House")
data class HouseEntity(
    @PrimaryKey var globalId: Long)
