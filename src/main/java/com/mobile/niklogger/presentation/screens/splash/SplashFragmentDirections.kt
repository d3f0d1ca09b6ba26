/*
 * Builds the navigation action from splash to tabs: the companion factory wraps the flag in a
 * private NavDirections whose arguments bundle carries it under the key isSignedIn.
 */
package com.mobile.niklogger.presentation.screens.splash

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mobile.niklogger.R

public class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToTabsFragment(
    val isSignedIn: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_splashFragment_to_tabsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isSignedIn", this.isSignedIn)
        return result
      }
  }

  public companion object {
    /**
     * Calling this with no argument passes false.
     */
    public fun actionSplashFragmentToTabsFragment(isSignedIn: Boolean = false): NavDirections =
        ActionSplashFragmentToTabsFragment(isSignedIn)
  }
}
