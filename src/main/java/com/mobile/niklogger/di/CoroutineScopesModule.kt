/*
 * Provides one shared scope that lives as long as the singleton component.
 */
package com.mobile.niklogger.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
object CoroutineScopesModule {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other children.
     */
    @ApplicationScope
    @Provides
    @Singleton
    fun providesCoroutineScope(@DefaultDispatcher defaultDispatcher: CoroutineDispatcher):
            CoroutineScope = CoroutineScope(SupervisorJob() + defaultDispatcher)
}
