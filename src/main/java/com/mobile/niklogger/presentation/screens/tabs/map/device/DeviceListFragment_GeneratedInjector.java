package com.mobile.niklogger.presentation.screens.tabs.map.device;

/**
 * Injects the fields of the given DeviceListFragment from the component.
 */
public interface DeviceListFragment_GeneratedInjector {
  void injectDeviceListFragment(DeviceListFragment deviceListFragment);
}
