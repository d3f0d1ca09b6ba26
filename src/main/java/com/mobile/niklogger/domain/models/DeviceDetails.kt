/*
 * Plain value model that pairs a DeviceId with its RSSI, a status and a received flag.
 */
package com.mobile.niklogger.domain.models

data class DeviceDetails(
    val deviceId: DeviceId,
    val RSSI: Int,
    val status: Long,
    val isReceived: Boolean,
)
