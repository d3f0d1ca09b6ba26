/*
 * Carries the one isSignedIn navigation argument for the tabs screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "isSignedIn". Both readers fall back to false when
 * the key is absent, so a missing argument reads as signed out.
 */
package com.mobile.niklogger.presentation.screens.tabs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TabsFragmentArgs(
  val isSignedIn: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isSignedIn", this.isSignedIn)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isSignedIn", this.isSignedIn)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TabsFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(TabsFragmentArgs::class.java.classLoader)
      val __isSignedIn : Boolean
      if (bundle.containsKey("isSignedIn")) {
        __isSignedIn = bundle.getBoolean("isSignedIn")
      } else {
        __isSignedIn = false
      }
      return TabsFragmentArgs(__isSignedIn)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TabsFragmentArgs {
      val __isSignedIn : Boolean?
      if (savedStateHandle.contains("isSignedIn")) {
        __isSignedIn = savedStateHandle["isSignedIn"]
        // A key that is present but holds null is rejected, while an absent key becomes false.
        if (__isSignedIn == null) {
          throw IllegalArgumentException("Argument \"isSignedIn\" of type boolean does not support null values")
        }
      } else {
        __isSignedIn = false
      }
      return TabsFragmentArgs(__isSignedIn)
    }
  }
}
