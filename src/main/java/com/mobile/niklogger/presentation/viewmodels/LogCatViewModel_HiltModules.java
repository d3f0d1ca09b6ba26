/*
 * Registers LogCatViewModel with Hilt's view model lookup: BindsModule puts the instance into a
 * map under its fully qualified class name, and KeyModule adds that same name to the key set.
 */
package com.mobile.niklogger.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogCatViewModel_HiltModules {
  private LogCatViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.mobile.niklogger.presentation.viewmodels.LogCatViewModel")
    public abstract ViewModel binds(LogCatViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on BindsModule.binds exactly, so the key-set entry
      // and the map entry name the same view model.
      String key = "com.mobile.niklogger.presentation.viewmodels.LogCatViewModel";
      return key;
    }
  }
}
