package com.mobile.niklogger.di

import android.content.Context
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class ResourcesModule {

    /**
     * The application's resources, so strings are read without holding an Activity.
     */
    @Provides
    fun provideResourcesApplication(@ApplicationContext appContext: Context): Resources =
        appContext.resources
}
