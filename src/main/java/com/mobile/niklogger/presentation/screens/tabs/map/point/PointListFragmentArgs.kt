/*
 * Carries the route id and route name handed to the point list screen, converting them to and from
 * a Bundle or a SavedStateHandle under the keys "routeId" and "routeName". The two writer methods
 * store both keys and the two reader methods read the same keys back, so the key strings must
 * match on both sides. The readers have no defaults: a missing key, or a null value, ends in
 * IllegalArgumentException instead of a partly filled object.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.point

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PointListFragmentArgs(
    val routeId: Long,
    val routeName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("routeId", this.routeId)
        result.putString("routeName", this.routeName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("routeId", this.routeId)
        result.set("routeName", this.routeName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PointListFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.setClassLoader(PointListFragmentArgs::class.java.classLoader)
            val __routeId : Long
            // Bundle.getLong returns 0 for an absent key, so presence is checked first to keep a
            // missing id from passing as route 0.
            if (bundle.containsKey("routeId")) {
                __routeId = bundle.getLong("routeId")
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            val __routeName : kotlin.String?
            if (bundle.containsKey("routeName")) {
                __routeName = bundle.getString("routeName")
                // A key that is present but mapped to null still fails, because routeName is
                // non-nullable.
                if (__routeName == null) {
                    throw IllegalArgumentException("Argument \"routeName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeName\" is missing and does not have an android:defaultValue")
            }
            return PointListFragmentArgs(__routeId, __routeName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PointListFragmentArgs {
            val __routeId : Long?
            if (savedStateHandle.contains("routeId")) {
                // The handle holds the id as a boxed value, so null can appear even though the
                // argument is a primitive long, and it is rejected below.
                __routeId = savedStateHandle["routeId"]
                if (__routeId == null) {
                    throw IllegalArgumentException("Argument \"routeId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            val __routeName : kotlin.String?
            if (savedStateHandle.contains("routeName")) {
                __routeName = savedStateHandle["routeName"]
                if (__routeName == null) {
                    throw IllegalArgumentException("Argument \"routeName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeName\" is missing and does not have an android:defaultValue")
            }
            // After the null checks both locals are smart-cast to non-null types, which lets them
            // reach the constructor unchanged.
            return PointListFragmentArgs(__routeId, __routeName)
        }
    }
}
