/*
 * Qualifier selecting the Dispatchers.IO binding, injected into data sources and repositories.
 */
package com.mobile.niklogger.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
