/*
 * Stores the latest data string for each device in the device data log table and converts it to
 * and from the domain DeviceInfo.
 */
package com.mobile.niklogger.data.local.models

import androidx.room.Embedded
import androidx.room.Entity
import com.mobile.niklogger.domain.models.DeviceId
import com.mobile.niklogger.domain.models.DeviceInfo

/**
 * The key is the four embedded device-id columns, so inserting with REPLACE for a device already
 * stored overwrites its data and dateUpdate instead of adding a second row.
 */
@Entity(
    tableName = DeviceInfoRoomModel.DEVICE_TABLE_NAME,
    primaryKeys = ["serialNo", "manufacture", "type", "version"]
)
data class DeviceInfoRoomModel(
    @Embedded val deviceId: DeviceIdRoomModel,
    val data: String,
    val dateUpdate: Long
) {
    companion object {
        const val DEVICE_TABLE_NAME = "device_data_log"
        /**
         * Copies dateReceived into dateUpdate; toDeviceInfo maps it back the other way.
         */
        fun fromDeviceInfo(deviceInfo: DeviceInfo): DeviceInfoRoomModel {
            return DeviceInfoRoomModel(
                deviceId = DeviceIdRoomModel(
                    serialNo = deviceInfo.deviceId.serialNo,
                    manufacture = deviceInfo.deviceId.manufacture,
                    type = deviceInfo.deviceId.type,
                    version = deviceInfo.deviceId.version
                ),
                data = deviceInfo.data,
                dateUpdate = deviceInfo.dateReceived
            )
        }

        fun toDeviceInfo(deviceInfo: DeviceInfoRoomModel): DeviceInfo {
            return DeviceInfo(
                deviceId = DeviceId(
                    serialNo = deviceInfo.deviceId.serialNo,
                    manufacture = deviceInfo.deviceId.manufacture,
                    type = deviceInfo.deviceId.type,
                    version = deviceInfo.deviceId.version
                ),
                data = deviceInfo.data,
                dateReceived = deviceInfo.dateUpdate
            )
        }
    }
}
