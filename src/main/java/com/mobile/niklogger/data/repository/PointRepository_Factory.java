/*
 * Builds a new PointRepository on every get() by resolving a PointLocalDataSource and Android
 * Resources from their providers and passing them, in that order, to newInstance. The static
 * create and newInstance mirror this path for callers that hold either providers or ready
 * dependencies.
 */
package com.mobile.niklogger.data.repository;

import android.content.res.Resources;

import com.mobile.niklogger.data.local.PointLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointRepository_Factory implements Factory<PointRepository> {
  private final Provider<PointLocalDataSource> localSourceProvider;

  private final Provider<Resources> resourcesProvider;

  public PointRepository_Factory(Provider<PointLocalDataSource> localSourceProvider,
      Provider<Resources> resourcesProvider) {
    this.localSourceProvider = localSourceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PointRepository get() {
    // Both providers are resolved on each call, so provider scoping, not this class, controls
    // whether repositories share a data source.
    return newInstance(localSourceProvider.get(), resourcesProvider.get());
  }

  public static PointRepository_Factory create(Provider<PointLocalDataSource> localSourceProvider,
      Provider<Resources> resourcesProvider) {
    return new PointRepository_Factory(localSourceProvider, resourcesProvider);
  }

  public static PointRepository newInstance(PointLocalDataSource localSource, Resources resources) {
    return new PointRepository(localSource, resources);
  }
}
