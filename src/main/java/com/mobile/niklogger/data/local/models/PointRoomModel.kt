/*
 * Room entity for a point on a route, with a generated id, the owning routeId, a default flag, and
 * counters for received and total devices.
 */
package com.mobile.niklogger.data.local.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PointRoomModel.POINT_TABLE_NAME)
data class PointRoomModel(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val isDefault: Boolean = false,
    var amountReceivedDevices: Long = 0,
    var totalDevices: Long = 0,
    var routeId: Long
) {
    companion object {
        const val POINT_TABLE_NAME = "point_table"
    }
}
