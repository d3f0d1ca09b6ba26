/*
 * Identifies a device by serial number, manufacture, type and version; data-class equality
 * compares all four.
 */
package com.mobile.niklogger.domain.models

data class DeviceId(val serialNo: String, val manufacture: String, val type: String, val version: String)
