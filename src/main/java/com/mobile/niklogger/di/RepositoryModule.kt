/*
 * Binds each domain repository interface to its data-layer implementation as a singleton. Local
 * data sources and Resources come from other bindings. The point repository is built first and
 * then shared, so the route and device-details repositories work on the same instance. Only the
 * device-info repository combines local and remote sources.
 */
package com.mobile.niklogger.di

import android.content.res.Resources
import com.mobile.niklogger.data.local.DeviceDetailsLocalDataSource
import com.mobile.niklogger.data.local.DeviceInfoLocalDataSource
import com.mobile.niklogger.data.local.PointLocalDataSource
import com.mobile.niklogger.data.local.RouteLocalDataSource
import com.mobile.niklogger.data.remote.DeviceInfoRemoteDataSource
import com.mobile.niklogger.data.repository.DeviceDetailsRepository
import com.mobile.niklogger.data.repository.DeviceInfoRepository
import com.mobile.niklogger.data.repository.PointRepository
import com.mobile.niklogger.data.repository.RouteRepository
import com.mobile.niklogger.domain.repository.IDeviceDetailsRepository
import com.mobile.niklogger.domain.repository.IDeviceInfoRepository
import com.mobile.niklogger.domain.repository.IPointRepository
import com.mobile.niklogger.domain.repository.IRouteRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
class RepositoryModule {

    /**
     * Depends on the IPointRepository interface, so the singleton bound below is injected here.
     */
    @Provides
    @Singleton
    fun provideRouteRepository(
        pointRepository: IPointRepository,
        localSource: RouteLocalDataSource,
        resources: Resources,
    ): IRouteRepository = RouteRepository(pointRepository, localSource, resources)

    /**
     * Takes no other repository, so it forms no cycle with the two that depend on it.
     */
    @Provides
    @Singleton
    fun providePointRepository(
        localSource: PointLocalDataSource,
        resources: Resources,
    ): IPointRepository = PointRepository(localSource, resources)

    @Provides
    @Singleton
    fun provideDeviceDetailsRepository(
        localSource: DeviceDetailsLocalDataSource,
        pointRepository: IPointRepository,
        resources: Resources,
    ): IDeviceDetailsRepository = DeviceDetailsRepository(localSource, pointRepository, resources)

    /**
     * Only this repository receives a dispatcher directly; the others' data sources already carry
     * the IO dispatcher from their own bindings.
     */
    @Provides
    @Singleton
    fun provideDeviceInfoRepository(
        localSource: DeviceInfoLocalDataSource,
        remoteSource: DeviceInfoRemoteDataSource,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): IDeviceInfoRepository = DeviceInfoRepository(localSource, remoteSource, ioDispatcher)
}
