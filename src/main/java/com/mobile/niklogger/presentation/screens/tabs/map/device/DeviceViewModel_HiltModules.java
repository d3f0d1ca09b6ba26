/*
 * Registers DeviceViewModel with Hilt's ViewModel lookup. BindsModule maps its fully qualified
 * class name to the injected instance in the ViewModel map, and KeyModule adds the same name to
 * the key set.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.device;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeviceViewModel_HiltModules {
  private DeviceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.mobile.niklogger.presentation.screens.tabs.map.device.DeviceViewModel")
    public abstract ViewModel binds(DeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This has to stay identical to the StringKey above so that lookups by this name reach the
      // map entry.
      return "com.mobile.niklogger.presentation.screens.tabs.map.device.DeviceViewModel";
    }
  }
}
