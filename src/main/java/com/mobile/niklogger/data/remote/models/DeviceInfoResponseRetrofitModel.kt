package com.mobile.niklogger.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * It is a response from the web to the application
 *
 */
data class DeviceInfoResponseRetrofitModel(
    @SerializedName("serial_number")
    val serialNumber: String,
    @SerializedName("result")
    val result: String
)
