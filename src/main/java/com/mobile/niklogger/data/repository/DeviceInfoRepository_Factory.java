/*
 * Constructs DeviceInfoRepository objects for Dagger from a local device-info source, a
 * DeviceInfoRemoteDataSource and a CoroutineDispatcher, each fetched from its own provider when
 * get() runs. The remote source is the same type that DeviceInfoRemoteDataSource_Factory produces.
 * Every get() call yields a new repository, and newInstance builds one directly from ready
 * dependencies.
 */
package com.mobile.niklogger.data.repository;

import com.mobile.niklogger.data.local.DeviceInfoLocalDataSource;
import com.mobile.niklogger.data.remote.DeviceInfoRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeviceInfoRepository_Factory implements Factory<DeviceInfoRepository> {
  private final Provider<DeviceInfoLocalDataSource> localSourceProvider;

  private final Provider<DeviceInfoRemoteDataSource> remoteSourceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DeviceInfoRepository_Factory(Provider<DeviceInfoLocalDataSource> localSourceProvider,
      Provider<DeviceInfoRemoteDataSource> remoteSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    // The dispatcher the repository uses is whatever the provider yields at this moment, so it is
    // not fixed inside the repository. The order here must match the constructor: local, remote,
    // dispatcher.
    return newInstance(localSourceProvider.get(), remoteSourceProvider.get(), ioDispatcherProvider.get());
  }

  public static DeviceInfoRepository_Factory create(
      Provider<DeviceInfoLocalDataSource> localSourceProvider,
      Provider<DeviceInfoRemoteDataSource> remoteSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeviceInfoRepository_Factory(localSourceProvider, remoteSourceProvider, ioDispatcherProvider);
  }

  public static DeviceInfoRepository newInstance(DeviceInfoLocalDataSource localSource,
      DeviceInfoRemoteDataSource remoteSource, CoroutineDispatcher ioDispatcher) {
    return new DeviceInfoRepository(localSource, remoteSource, ioDispatcher);
  }
}
