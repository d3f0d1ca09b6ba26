/*
 * Builds DeviceInfoRemoteDataSource objects for Dagger. Each get() call pulls a DeviceInfoApi from
 * the held provider and passes it to newInstance, so every call constructs a new data source.
 */
package com.mobile.niklogger.data.remote;

import com.mobile.niklogger.data.remote.api.DeviceInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoRemoteDataSource_Factory implements Factory<DeviceInfoRemoteDataSource> {
  private final Provider<DeviceInfoApi> deviceInfoApiProvider;

  public DeviceInfoRemoteDataSource_Factory(Provider<DeviceInfoApi> deviceInfoApiProvider) {
    this.deviceInfoApiProvider = deviceInfoApiProvider;
  }

  @Override
  public DeviceInfoRemoteDataSource get() {
    // The API is resolved on every get(), not once in the constructor, so the provider's own
    // scoping decides whether several sources share one DeviceInfoApi.
    return newInstance(deviceInfoApiProvider.get());
  }

  public static DeviceInfoRemoteDataSource_Factory create(
      Provider<DeviceInfoApi> deviceInfoApiProvider) {
    return new DeviceInfoRemoteDataSource_Factory(deviceInfoApiProvider);
  }

  /**
   * Gives callers that already hold a DeviceInfoApi a direct way to build the source without going
   * through providers.
   */
  public static DeviceInfoRemoteDataSource newInstance(DeviceInfoApi deviceInfoApi) {
    return new DeviceInfoRemoteDataSource(deviceInfoApi);
  }
}
