/*
 * Builds MainViewModel for Dagger from five dependencies: resources and the device info, point,
 * route and device details repositories. The constructor keeps one Provider per dependency. get()
 * asks every provider for a value in constructor order and hands the values to newInstance, which
 * calls the MainViewModel constructor. create is a static way to build the factory from the same
 * five providers.
 */
package com.mobile.niklogger.presentation.viewmodels;

import android.content.res.Resources;

import com.mobile.niklogger.domain.repository.IDeviceDetailsRepository;
import com.mobile.niklogger.domain.repository.IDeviceInfoRepository;
import com.mobile.niklogger.domain.repository.IPointRepository;
import com.mobile.niklogger.domain.repository.IRouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are kept rather than values, so each get() asks them again; whether that yields
   * shared or new objects depends on how each binding is scoped.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<IPointRepository> pointRepositoryProvider;

  private final Provider<IRouteRepository> routeRepositoryProvider;

  private final Provider<IDeviceDetailsRepository> deviceDetailsRepositoryProvider;

  public MainViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<IPointRepository> pointRepositoryProvider,
      Provider<IRouteRepository> routeRepositoryProvider,
      Provider<IDeviceDetailsRepository> deviceDetailsRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.deviceDetailsRepositoryProvider = deviceDetailsRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call resolves all five dependencies and returns a new view model, and an exception
    // from any provider stops construction.
    return newInstance(resourcesProvider.get(), deviceInfoRepositoryProvider.get(), pointRepositoryProvider.get(), routeRepositoryProvider.get(), deviceDetailsRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<IPointRepository> pointRepositoryProvider,
      Provider<IRouteRepository> routeRepositoryProvider,
      Provider<IDeviceDetailsRepository> deviceDetailsRepositoryProvider) {
    return new MainViewModel_Factory(resourcesProvider, deviceInfoRepositoryProvider, pointRepositoryProvider, routeRepositoryProvider, deviceDetailsRepositoryProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build the view model directly, without
   * going through any Provider.
   */
  public static MainViewModel newInstance(Resources resources,
      IDeviceInfoRepository deviceInfoRepository, IPointRepository pointRepository,
      IRouteRepository routeRepository, IDeviceDetailsRepository deviceDetailsRepository) {
    return new MainViewModel(resources, deviceInfoRepository, pointRepository, routeRepository, deviceDetailsRepository);
  }
}
