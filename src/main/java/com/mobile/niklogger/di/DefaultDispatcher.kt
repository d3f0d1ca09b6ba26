/*
 * Qualifier selecting the Default dispatcher binding, also used by the application scope.
 */
package com.mobile.niklogger.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher
