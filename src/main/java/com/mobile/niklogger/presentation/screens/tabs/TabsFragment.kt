/*
 * Hosts a bottom navigation bar over a nested navigation host. Once the view exists, it ties the
 * bar to that host's NavController, so tapping a tab switches destinations inside the tabs
 * container.
 */
package com.mobile.niklogger.presentation.screens.tabs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.mobile.niklogger.R
import com.mobile.niklogger.databinding.FragmentTabsBinding

class TabsFragment : Fragment(R.layout.fragment_tabs) {

    private lateinit var binding: FragmentTabsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTabsBinding.bind(view)

        // The cast throws if the layout's tabs_container does not hold a NavHostFragment.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.tabs_container) as NavHostFragment
        val navController = navHostFragment.navController

        NavigationUI.setupWithNavController(binding.bottomNav, navController)

    }
}
