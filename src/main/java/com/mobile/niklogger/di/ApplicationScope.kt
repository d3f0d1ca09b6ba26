/*
 * Qualifier marking the application-wide coroutine scope binding for injection.
 */
package com.mobile.niklogger.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
