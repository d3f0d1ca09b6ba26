/*
 * Builds PointViewModel instances for Dagger from two providers, one for Android Resources and one
 * for IPointRepository. get() resolves both and hands them to newInstance, which calls the
 * constructor with the resources first. create() only wraps the providers.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.point;

import android.content.res.Resources;

import com.mobile.niklogger.domain.repository.IPointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointViewModel_Factory implements Factory<PointViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<IPointRepository> pointRepositoryProvider;

  public PointViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<IPointRepository> pointRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.pointRepositoryProvider = pointRepositoryProvider;
  }

  @Override
  public PointViewModel get() {
    // Both providers are queried on every call, so each get() yields a new PointViewModel. The
    // argument order must match the constructor.
    return newInstance(resourcesProvider.get(), pointRepositoryProvider.get());
  }

  public static PointViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<IPointRepository> pointRepositoryProvider) {
    return new PointViewModel_Factory(resourcesProvider, pointRepositoryProvider);
  }

  public static PointViewModel newInstance(Resources resourcesProvider,
      IPointRepository pointRepository) {
    return new PointViewModel(resourcesProvider, pointRepository);
  }
}
