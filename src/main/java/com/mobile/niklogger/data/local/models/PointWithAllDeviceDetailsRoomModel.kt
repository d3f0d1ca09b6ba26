package com.mobile.niklogger.data.local.models

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A point with every device record whose pointId is the point's id.
 */
data class PointWithAllDeviceDetailsRoomModel(
    @Embedded val point: PointRoomModel,
    @Relation(parentColumn = "id", entityColumn = "pointId")
    val deviceDetailsList: List<DeviceDetailsRoomModel>
)
