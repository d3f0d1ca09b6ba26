/*
 * Persists the USB service state by enum name in a private preferences file, so other components
 * can read it. getServiceState returns STOPPED when nothing has been stored.
 */
package com.mobile.niklogger.usb.service

import android.content.Context
import android.content.SharedPreferences

private val key = "USB_SERVICE_STATE"
/** The preferences file that holds the service state; MainActivity listens to it. */
internal const val SERVICE_STATE_PREFERENCES = "USB_SERVICE_KEY"

/**
 * apply writes to disk asynchronously but updates the in-memory value at once, so a following
 * getServiceState in the same process sees it.
 */
fun setServiceState(context: Context, state: ServiceState) {
    val preferences = context.getPreferences()
    val editor = preferences.edit()
    editor.putString(key, state.name)
    editor.apply()
}

/**
 * If the stored string is not a ServiceState name, valueOf throws IllegalArgumentException.
 */
fun getServiceState(context: Context): ServiceState {
    val preferences = context.getPreferences()
    return preferences
        .getString(
            key,
            ServiceState.STOPPED.name
        )?.let { ServiceState.valueOf(it) }
        ?: ServiceState.STOPPED
}

private fun Context.getPreferences(): SharedPreferences =
    this.getSharedPreferences(SERVICE_STATE_PREFERENCES, Context.MODE_PRIVATE)
