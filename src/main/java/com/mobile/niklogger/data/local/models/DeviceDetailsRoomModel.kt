/*
 * Maps one device reading between the domain DeviceDetails and a Room row in the device table. The
 * companion converts in both directions and holds the table name that the DAO queries use.
 */
package com.mobile.niklogger.data.local.models

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.mobile.niklogger.domain.models.DeviceDetails
import java.io.Serializable

@Entity(
    tableName = DeviceDetailsRoomModel.DEVICE_TABLE_NAME
)
data class DeviceDetailsRoomModel(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @Embedded val deviceId: DeviceIdRoomModel,
    var rssi: Int,
    var status: Long,
    var isReceived: Boolean,
    var pointId: Long
) : Serializable {
    companion object {
        /**
         * The row's id and pointId are not passed on to the result.
         */
        fun toDeviceDetails(deviceDetails: DeviceDetailsRoomModel): DeviceDetails {
            return DeviceDetails(
                deviceId = DeviceIdRoomModel.toDeviceId(deviceId = deviceDetails.deviceId),
                RSSI = deviceDetails.rssi,
                status = deviceDetails.status,
                isReceived = deviceDetails.isReceived
            )
        }

        /**
         * Sets pointId to 0 and leaves id at 0, so callers must set pointId before inserting to
         * link the row to a point, and the insert then creates a new row.
         */
        fun fromDeviceDetails(deviceDetails: DeviceDetails): DeviceDetailsRoomModel {
            return DeviceDetailsRoomModel(
                deviceId = DeviceIdRoomModel.fromDeviceId(deviceId = deviceDetails.deviceId),
                rssi = deviceDetails.RSSI,
                status = deviceDetails.status,
                isReceived = deviceDetails.isReceived,
                pointId = 0
            )
        }

        const val DEVICE_TABLE_NAME = "device_table"
    }
}
