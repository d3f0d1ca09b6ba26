package com.mobile.niklogger.usb.models

import com.mobile.niklogger.domain.models.DeviceDetails
import com.mobile.niklogger.domain.models.DeviceId
import com.mobile.niklogger.domain.models.DeviceInfo

/**
 * isReceived is always true here, and data and dateReceived are dropped. They go to DeviceInfo
 * instead, which in turn leaves out status and RSSI.
 */
data class DeviceWMBus(
    val deviceId: DeviceId,
    val status: Long,
    val RSSI: Int,
    val data: String,
    val dateReceived: Long,
){
    companion object {
        fun toDeviceDetails(device: DeviceWMBus): DeviceDetails =
            DeviceDetails(
                deviceId = device.deviceId,
                RSSI = device.RSSI,
                status = device.status,
                isReceived = true
            )

        fun toDeviceInfo(device: DeviceWMBus): DeviceInfo =
            DeviceInfo(
                deviceId = device.deviceId,
                data = device.data,
                dateReceived = device.dateReceived,
            )
    }
}
