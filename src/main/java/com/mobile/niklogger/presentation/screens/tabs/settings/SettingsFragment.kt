/*
 * Shows the settings tab by inflating fragment_settings through the Fragment constructor; adds no
 * behavior.
 */
package com.mobile.niklogger.presentation.screens.tabs.settings

import androidx.fragment.app.Fragment

import com.mobile.niklogger.R

class SettingsFragment : Fragment(R.layout.fragment_settings) {

}
