package com.mobile.niklogger.data.local.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A route of points; at most one route is active while readings are logged.
 */
@Entity(tableName = RouteRoomModel.ROUTE_TABLE_NAME)
data class RouteRoomModel(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val isActive: Boolean = false
) {
    companion object {
        const val ROUTE_TABLE_NAME = "route_table"
    }
}
