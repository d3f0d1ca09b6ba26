package com.mobile.niklogger.di;

import android.content.res.Resources;

import com.mobile.niklogger.data.local.RouteLocalDataSource;
import com.mobile.niklogger.domain.repository.IPointRepository;
import com.mobile.niklogger.domain.repository.IRouteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the route repository from the module method and three providers, one fresh value from
 * each per call.
 */
public final class RepositoryModule_ProvideRouteRepositoryFactory implements Factory<IRouteRepository> {
  private final RepositoryModule module;

  private final Provider<IPointRepository> pointRepositoryProvider;

  private final Provider<RouteLocalDataSource> localSourceProvider;

  private final Provider<Resources> resourcesProvider;

  public RepositoryModule_ProvideRouteRepositoryFactory(RepositoryModule module,
      Provider<IPointRepository> pointRepositoryProvider,
      Provider<RouteLocalDataSource> localSourceProvider, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.localSourceProvider = localSourceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public IRouteRepository get() {
    // Every call pulls new values from all three providers, so whether the repository is shared
    // depends on how those providers are scoped.
    return provideRouteRepository(module, pointRepositoryProvider.get(), localSourceProvider.get(), resourcesProvider.get());
  }

  public static RepositoryModule_ProvideRouteRepositoryFactory create(RepositoryModule module,
      Provider<IPointRepository> pointRepositoryProvider,
      Provider<RouteLocalDataSource> localSourceProvider, Provider<Resources> resourcesProvider) {
    return new RepositoryModule_ProvideRouteRepositoryFactory(module, pointRepositoryProvider, localSourceProvider, resourcesProvider);
  }

  /**
   * Lets callers build the repository from already resolved values. A null return from the module
   * method throws instead of being passed on.
   */
  public static IRouteRepository provideRouteRepository(RepositoryModule instance,
      IPointRepository pointRepository, RouteLocalDataSource localSource, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouteRepository(pointRepository, localSource, resources));
  }
}
