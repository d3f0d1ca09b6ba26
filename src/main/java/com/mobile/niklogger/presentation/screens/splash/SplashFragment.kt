/*
 * Inflates the splash layout and waits for the view model to publish an Event carrying a sign-in
 * flag, then navigates to the tabs screen with that flag as the isSignedIn argument. Navigation
 * happens only when contentIfNotHandled returns a non-null value.
 */
package com.mobile.niklogger.presentation.screens.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mobile.niklogger.R
import com.mobile.niklogger.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash) {

    private lateinit var binding: FragmentSplashBinding

    private val splashViewModel: SplashViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSplashBinding.bind(view)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, while the
        // view model itself outlives it.
        splashViewModel.navigateToDetails.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { isSignedIn ->
                launchMainScreen(isSignedIn)
            }
        }
    }

    private fun launchMainScreen(isSignedIn: Boolean) {
        val action = SplashFragmentDirections.actionSplashFragmentToTabsFragment(
            isSignedIn = isSignedIn
        )
        findNavController().navigate(action)
    }
}
