/*
 * Builds the JSON body the app sends to the web for one device reading, with JSON keys taken from
 * the SerializedName annotations. The companion factory fills it from a domain DeviceInfo,
 * flattening the nested deviceId and using dateReceived as the timestamp.
 */
package com.mobile.niklogger.data.remote.models

import com.google.gson.annotations.SerializedName
import com.mobile.niklogger.domain.models.DeviceInfo

/**
 * It is a request from the application to the web
 *
 */

data class DeviceInfoRequestRetrofitModel(
    @SerializedName("serial_number")
    val serialNumber: String,
    @SerializedName("type_meter")
    val typeMeter: String,
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("version_meter")
    val versionMeter: String,
    @SerializedName("time_stamp")
    val timeStamp: Long,
    @SerializedName("data")
    val data: String
) {

    companion object {
        /**
         * Arguments are positional, so a swap between the String fields would still compile but
         * send values under the wrong JSON keys.
         */
        fun fromDeviceInfo(deviceInfo: DeviceInfo): DeviceInfoRequestRetrofitModel =
            DeviceInfoRequestRetrofitModel(
                deviceInfo.deviceId.serialNo,
                deviceInfo.deviceId.type,
                deviceInfo.deviceId.manufacture,
                deviceInfo.deviceId.version,
                deviceInfo.dateReceived,
                deviceInfo.data,
            )
    }
}
