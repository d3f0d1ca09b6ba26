package com.mobile.niklogger.di

import android.content.Context
import androidx.room.Room
import com.mobile.niklogger.data.local.DeviceDetailsLocalDataSource
import com.mobile.niklogger.data.local.DeviceInfoLocalDataSource
import com.mobile.niklogger.data.local.LoggerRoomDatabase
import com.mobile.niklogger.data.local.PointLocalDataSource
import com.mobile.niklogger.data.local.RouteLocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
class LocalDataModule() {

    /**
     * A single database instance, because every data source below shares its DAOs.
     */
    @Provides
    @Singleton
    fun provideLoggerRoomDatabase(@ApplicationContext context: Context): LoggerRoomDatabase {
        // The application context keeps this singleton from holding on to an Activity. Renaming
        // DB_NAME opens a new, empty file. The destructive fallback drops and recreates
        // the tables when a schema change has no migration, and the stored data is lost.
        return Room.databaseBuilder(context.applicationContext, LoggerRoomDatabase::class.java, LoggerRoomDatabase.DB_NAME)
            .fallbackToDestructiveMigration().build()
    }

    /**
     * The data sources take the I/O dispatcher so Room calls run off the main thread.
     */
    @Provides
    @Singleton
    fun provideRouteLocalDataSource(db: LoggerRoomDatabase, @IoDispatcher dispatcher: CoroutineDispatcher) =
        RouteLocalDataSource(db.getWorkRouteDao(), dispatcher)

    @Provides
    @Singleton
    fun providePointLocalDataSource(db: LoggerRoomDatabase, @IoDispatcher dispatcher: CoroutineDispatcher) =
        PointLocalDataSource(db.getWorkPointDao(), dispatcher)

    @Provides
    @Singleton
    fun provideDeviceDetailsLocalDataSource(db: LoggerRoomDatabase, @IoDispatcher dispatcher: CoroutineDispatcher) =
        DeviceDetailsLocalDataSource(db.getDeviceDetailsDao(), dispatcher)

    @Provides
    @Singleton
    fun provideDeviceInfoLocalDataSource(db: LoggerRoomDatabase, @IoDispatcher dispatcher: CoroutineDispatcher) =
        DeviceInfoLocalDataSource(db.getDeviceInfoDao(), dispatcher)
}
