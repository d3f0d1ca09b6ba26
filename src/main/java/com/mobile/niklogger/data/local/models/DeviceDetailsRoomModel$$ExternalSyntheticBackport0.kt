/*
 * Declares an empty class with no fields or methods.
 */
package com.mobile.niklogger.data.local.models

class `DeviceDetailsRoomModel$$ExternalSyntheticBackport0`
