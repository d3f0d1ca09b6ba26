/*
 * Value model for the data received from one device, with its receive time as a Long.
 */
package com.mobile.niklogger.domain.models

data class DeviceInfo(
    val deviceId: DeviceId,
    val data: String,
    val dateReceived: Long
)
