/*
 * Qualifier selecting the Dispatchers.Main.immediate binding; its retention is binary, not
 * runtime.
 */
package com.mobile.niklogger.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainImmediateDispatcher
