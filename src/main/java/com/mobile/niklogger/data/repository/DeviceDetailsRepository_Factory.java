/*
 * Supplies DeviceDetailsRepository objects to Dagger from three providers. On each get() it
 * resolves the local device-details source, the point repository and Android Resources, then
 * passes them in that order to the repository constructor through newInstance. The public
 * constructor and create are equivalent ways to build the factory, and newInstance is the direct
 * path when the dependencies are already in hand.
 */
package com.mobile.niklogger.data.repository;

import android.content.res.Resources;

import com.mobile.niklogger.data.local.DeviceDetailsLocalDataSource;
import com.mobile.niklogger.domain.repository.IPointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailsRepository_Factory implements Factory<DeviceDetailsRepository> {
  private final Provider<DeviceDetailsLocalDataSource> localSourceProvider;

  private final Provider<IPointRepository> pointRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  public DeviceDetailsRepository_Factory(Provider<DeviceDetailsLocalDataSource> localSourceProvider,
      Provider<IPointRepository> pointRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    this.localSourceProvider = localSourceProvider;
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeviceDetailsRepository get() {
    // The argument order must match the DeviceDetailsRepository constructor (local source, point
    // repository, resources), and all three providers are resolved again on every call.
    return newInstance(localSourceProvider.get(), pointRepositoryProvider.get(), resourcesProvider.get());
  }

  public static DeviceDetailsRepository_Factory create(
      Provider<DeviceDetailsLocalDataSource> localSourceProvider,
      Provider<IPointRepository> pointRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    return new DeviceDetailsRepository_Factory(localSourceProvider, pointRepositoryProvider, resourcesProvider);
  }

  public static DeviceDetailsRepository newInstance(DeviceDetailsLocalDataSource localSource,
      IPointRepository pointRepository, Resources resources) {
    return new DeviceDetailsRepository(localSource, pointRepository, resources);
  }
}
