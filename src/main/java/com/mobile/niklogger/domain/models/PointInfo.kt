/*
 * Named point holding a DeviceInfo list. id and amountReceivedDevices default to 0 and are not
 * computed from the list here.
 */
package com.mobile.niklogger.domain.models

data class PointInfo(
    val id: Long = 0L,
    val name: String,
    val deviceList: List<DeviceInfo>,
    val amountReceivedDevices: Long = 0L
)
