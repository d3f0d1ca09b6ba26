/*
 * Holds the three navigation arguments for the device list screen (point id, point name, route id)
 * and converts them to and from a Bundle or a SavedStateHandle. Every converter uses the same
 * three string keys, matching the property names, so toBundle pairs with fromBundle and
 * toSavedStateHandle pairs with fromSavedStateHandle. Both readers require every key to be present
 * and non-null, and otherwise throw IllegalArgumentException. Implementing NavArgs lets the
 * navigation library treat this class as the screen's argument holder.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.device

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeviceListFragmentArgs(
    val pointId : Long,
    val pointName : String,
    val routeId : Long
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads; renaming a key on only one side
     * makes fromBundle throw for that argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("pointId", this.pointId)
        result.putString("pointName", this.pointName)
        result.putLong("routeId", this.routeId)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle accepts the handle built here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["pointId"] = this.pointId
        result["pointName"] = this.pointName
        result["routeId"] = this.routeId
        return result
    }

    companion object {
        @JvmStatic
        @SuppressLint("BundleNotUsedTaintDetector", "ParcelClassLoaderNotSetTaintDetector")
        fun fromBundle(bundle: Bundle): DeviceListFragmentArgs {
            // Sets the loader before any value is read from the bundle.
            bundle.setClassLoader(DeviceListFragmentArgs::class.java.classLoader)
            val `pointId` : Long
            // Checks for the key first because getLong returns 0 for a missing key, which could
            // not be told apart from a real id of 0.
            if (bundle.containsKey("pointId")) {
                `pointId` = bundle.getLong("pointId")
            } else {
                throw IllegalArgumentException("Required argument \"pointId\" is missing and does not have an android:defaultValue")
            }
            val `pointName` : String?
            if (bundle.containsKey("pointName")) {
                `pointName` = bundle.getString("pointName")
                // A key that is present can still hold null, and getString then returns null; the
                // non-null property cannot take it, so it is rejected.
                if (`pointName` == null) {
                    throw IllegalArgumentException("Argument \"pointName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pointName\" is missing and does not have an android:defaultValue")
            }
            val `routeId` : Long
            if (bundle.containsKey("routeId")) {
                `routeId` = bundle.getLong("routeId")
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            return DeviceListFragmentArgs(`pointId`, `pointName`, `routeId`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceListFragmentArgs {
            // Nullable because the typed get on SavedStateHandle returns a nullable value; a key
            // stored with null is caught by the check below.
            val `pointId` : Long?
            if (savedStateHandle.contains("pointId")) {
                `pointId` = savedStateHandle["pointId"]
                if (`pointId` == null) {
                    throw IllegalArgumentException("Argument \"pointId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pointId\" is missing and does not have an android:defaultValue")
            }
            val `pointName` : String?
            if (savedStateHandle.contains("pointName")) {
                `pointName` = savedStateHandle["pointName"]
                if (`pointName` == null) {
                    throw IllegalArgumentException("Argument \"pointName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pointName\" is missing and does not have an android:defaultValue")
            }
            val `routeId` : Long?
            if (savedStateHandle.contains("routeId")) {
                `routeId` = savedStateHandle["routeId"]
                if (`routeId` == null) {
                    throw IllegalArgumentException("Argument \"routeId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, smart casts let the nullable locals pass to the non-null
            // constructor parameters.
            return DeviceListFragmentArgs(`pointId`, `pointName`, `routeId`)
        }
    }
}
