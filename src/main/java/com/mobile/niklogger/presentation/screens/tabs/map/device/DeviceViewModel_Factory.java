/*
 * Builds DeviceViewModel instances for Dagger. get() asks the stored provider for an
 * IDeviceDetailsRepository and passes it to newInstance, which calls the constructor. create() is
 * the static entry point; it wraps a provider without resolving it.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.device;

import com.mobile.niklogger.domain.repository.IDeviceDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceViewModel_Factory implements Factory<DeviceViewModel> {
  private final Provider<IDeviceDetailsRepository> deviceDetailsRepositoryProvider;

  public DeviceViewModel_Factory(
      Provider<IDeviceDetailsRepository> deviceDetailsRepositoryProvider) {
    this.deviceDetailsRepositoryProvider = deviceDetailsRepositoryProvider;
  }

  @Override
  public DeviceViewModel get() {
    // The repository is fetched on each call, so every get() constructs a new DeviceViewModel.
    return newInstance(deviceDetailsRepositoryProvider.get());
  }

  public static DeviceViewModel_Factory create(
      Provider<IDeviceDetailsRepository> deviceDetailsRepositoryProvider) {
    return new DeviceViewModel_Factory(deviceDetailsRepositoryProvider);
  }

  public static DeviceViewModel newInstance(IDeviceDetailsRepository deviceDetailsRepository) {
    return new DeviceViewModel(deviceDetailsRepository);
  }
}
