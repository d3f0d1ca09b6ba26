package com.mobile.niklogger.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class LogCatViewModel @Inject constructor(): ViewModel() {
    fun logCatOutput(): LiveData<String> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        // Clears the log buffer first, so only entries written afterwards are emitted.
        Runtime.getRuntime().exec("logcat -c")
        val process = Runtime.getRuntime().exec("logcat")
        val inputStream = process
            .inputStream
        try {
            // Plain logcat keeps streaming, so this emits one value per line until cancelled; the
            // cancel is seen at the next line, and then the process is destroyed.
            inputStream.bufferedReader().useLines { sequence -> sequence.forEach { emit(it) } }
        } finally {
            process.destroy()
        }
    }
}
