/*
 * Provides RouteRepository objects for Dagger. Each get() resolves a point repository through the
 * IPointRepository interface, a RouteLocalDataSource and Android Resources, then constructs a new
 * repository from them. The parameter order puts the point repository first, unlike
 * DeviceDetailsRepository_Factory, where the local source comes first, so the two argument lists
 * are not interchangeable when edited.
 */
package com.mobile.niklogger.data.repository;

import android.content.res.Resources;

import com.mobile.niklogger.data.local.RouteLocalDataSource;
import com.mobile.niklogger.domain.repository.IPointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteRepository_Factory implements Factory<RouteRepository> {
  private final Provider<IPointRepository> pointRepositoryProvider;

  private final Provider<RouteLocalDataSource> localSourceProvider;

  private final Provider<Resources> resourcesProvider;

  public RouteRepository_Factory(Provider<IPointRepository> pointRepositoryProvider,
      Provider<RouteLocalDataSource> localSourceProvider, Provider<Resources> resourcesProvider) {
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.localSourceProvider = localSourceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RouteRepository get() {
    // The order is point repository, local source, resources, matching the parameter list of the
    // RouteRepository constructor.
    return newInstance(pointRepositoryProvider.get(), localSourceProvider.get(), resourcesProvider.get());
  }

  public static RouteRepository_Factory create(Provider<IPointRepository> pointRepositoryProvider,
      Provider<RouteLocalDataSource> localSourceProvider, Provider<Resources> resourcesProvider) {
    return new RouteRepository_Factory(pointRepositoryProvider, localSourceProvider, resourcesProvider);
  }

  public static RouteRepository newInstance(IPointRepository pointRepository,
      RouteLocalDataSource localSource, Resources resources) {
    return new RouteRepository(pointRepository, localSource, resources);
  }
}
