/*
 * Emits one navigation Event after a one-second delay, with false as the sign-in flag. Launching
 * in viewModelScope cancels the wait if the view model is cleared first.
 */
package com.mobile.niklogger.presentation.screens.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.niklogger.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor() : ViewModel() {

    private val _navigateToDetails = MutableLiveData<Event<Boolean>>()
    val navigateToDetails: LiveData<Event<Boolean>> = _navigateToDetails

    init {
        viewModelScope.launch {
            delay(1000L)
            _navigateToDetails.value = Event(false)
        }
    }
}
