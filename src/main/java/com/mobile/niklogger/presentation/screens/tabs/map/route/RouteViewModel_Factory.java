/*
 * Builds RouteViewModel instances for Dagger from a Resources provider and an IRouteRepository
 * provider. get() resolves both and passes them to newInstance, which calls the constructor.
 * create() wraps the providers without resolving them, so nothing is fetched until get() runs.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.route;

import android.content.res.Resources;

import com.mobile.niklogger.domain.repository.IRouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteViewModel_Factory implements Factory<RouteViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<IRouteRepository> routeRepositoryProvider;

  public RouteViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<IRouteRepository> routeRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public RouteViewModel get() {
    // Each call resolves both providers afresh and builds a separate RouteViewModel.
    return newInstance(resourcesProvider.get(), routeRepositoryProvider.get());
  }

  public static RouteViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<IRouteRepository> routeRepositoryProvider) {
    return new RouteViewModel_Factory(resourcesProvider, routeRepositoryProvider);
  }

  public static RouteViewModel newInstance(Resources resourcesProvider,
      IRouteRepository routeRepository) {
    return new RouteViewModel(resourcesProvider, routeRepository);
  }
}
