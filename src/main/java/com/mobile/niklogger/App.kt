package com.mobile.niklogger

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt's root: App_HiltComponents.SingletonC is built for it and injects it.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App()
