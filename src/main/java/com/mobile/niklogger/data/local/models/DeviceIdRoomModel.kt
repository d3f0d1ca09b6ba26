/*
 * Holds the four fields that identify a device and copies them field by field to and from the
 * domain DeviceId. Both Room entities embed it, so its fields become columns of their tables.
 */
package com.mobile.niklogger.data.local.models

import com.mobile.niklogger.domain.models.DeviceId
import java.io.Serializable

/**
 * Renaming a field here renames a column in both tables and in every query that filters on it.
 */
data class DeviceIdRoomModel(
    val serialNo: String,
    val manufacture: String,
    val type: String,
    val version: String
) : Serializable {
    companion object {
        fun fromDeviceId(deviceId: DeviceId): DeviceIdRoomModel {
            return DeviceIdRoomModel(
                serialNo = deviceId.serialNo,
                manufacture = deviceId.manufacture,
                type = deviceId.type,
                version = deviceId.version
            )
        }

        fun toDeviceId(deviceId: DeviceIdRoomModel): DeviceId {
            return DeviceId(
                serialNo = deviceId.serialNo,
                manufacture = deviceId.manufacture,
                type = deviceId.type,
                version = deviceId.version
            )
        }
    }
}
