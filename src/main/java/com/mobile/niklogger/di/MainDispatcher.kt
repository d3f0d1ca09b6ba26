/*
 * Qualifier selecting the Dispatchers.Main binding for main-thread work.
 */
package com.mobile.niklogger.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
