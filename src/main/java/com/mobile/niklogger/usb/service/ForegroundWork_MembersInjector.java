/*
 * Fills five fields of a ForegroundWork instance with Dagger. The constructor or create only
 * stores the Providers, and injectMembers later takes one value from each and passes it to a
 * static setter that assigns the matching field directly. The fields are set in a fixed order:
 * resources, device info, routes, points, device details. The static setters can also be called on
 * their own to set a single field without the Providers.
 */
package com.mobile.niklogger.usb.service;

import android.content.res.Resources;

import com.mobile.niklogger.domain.repository.IDeviceDetailsRepository;
import com.mobile.niklogger.domain.repository.IDeviceInfoRepository;
import com.mobile.niklogger.domain.repository.IPointRepository;
import com.mobile.niklogger.domain.repository.IRouteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForegroundWork_MembersInjector implements MembersInjector<ForegroundWork> {
  // Supplies the value written into ForegroundWork.resourcesProvider; despite that field's name, a
  // plain Resources object is stored there, not a Provider.
  private final Provider<Resources> resourcesProvider;

  private final Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<IRouteRepository> routeRepositoryProvider;

  private final Provider<IPointRepository> pointRepositoryProvider;

  private final Provider<IDeviceDetailsRepository> deviceDetailsRepositoryProvider;

  public ForegroundWork_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<IRouteRepository> routeRepositoryProvider,
      Provider<IPointRepository> pointRepositoryProvider,
      Provider<IDeviceDetailsRepository> deviceDetailsRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.deviceDetailsRepositoryProvider = deviceDetailsRepositoryProvider;
  }

  // Does the same as the constructor; no Provider is called here, so nothing is resolved until
  // injectMembers runs.
  public static MembersInjector<ForegroundWork> create(
      Provider<Resources> resourcesProvider,
      Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<IRouteRepository> routeRepositoryProvider,
      Provider<IPointRepository> pointRepositoryProvider,
      Provider<IDeviceDetailsRepository> deviceDetailsRepositoryProvider) {
    return new ForegroundWork_MembersInjector(resourcesProvider, deviceInfoRepositoryProvider, routeRepositoryProvider, pointRepositoryProvider, deviceDetailsRepositoryProvider);
  }

  @Override
  public void injectMembers(ForegroundWork instance) {
    // Each Provider.get() is called once per injection, so whether instances share an object or
    // get a fresh one depends on how each Provider is bound.
    injectResourcesProvider(instance, resourcesProvider.get());
    injectDeviceInfoRepository(instance, deviceInfoRepositoryProvider.get());
    injectRouteRepository(instance, routeRepositoryProvider.get());
    injectPointRepository(instance, pointRepositoryProvider.get());
    injectDeviceDetailsRepository(instance, deviceDetailsRepositoryProvider.get());
  }

  // Assigns the field directly, so ForegroundWork's fields must stay accessible from this package
  // for this to compile.
  public static void injectResourcesProvider(ForegroundWork instance, Resources resourcesProvider) {
    instance.resourcesProvider = resourcesProvider;
  }

  public static void injectDeviceInfoRepository(ForegroundWork instance,
      IDeviceInfoRepository deviceInfoRepository) {
    instance.deviceInfoRepository = deviceInfoRepository;
  }

  public static void injectRouteRepository(ForegroundWork instance,
      IRouteRepository routeRepository) {
    instance.routeRepository = routeRepository;
  }

  public static void injectPointRepository(ForegroundWork instance,
      IPointRepository pointRepository) {
    instance.pointRepository = pointRepository;
  }

  public static void injectDeviceDetailsRepository(ForegroundWork instance,
      IDeviceDetailsRepository deviceDetailsRepository) {
    instance.deviceDetailsRepository = deviceDetailsRepository;
  }
}
