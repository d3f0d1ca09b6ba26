/*
 * Registers SplashViewModel with Hilt's ViewModel lookup under its fully qualified class name.
 * BindsModule puts the injected instance into the string-keyed ViewModel map, and KeyModule adds
 * the same name to the key set, so the two strings must stay identical.
 */
package com.mobile.niklogger.presentation.screens.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.mobile.niklogger.presentation.screens.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the StringKey in BindsModule character for character.
      return "com.mobile.niklogger.presentation.screens.splash.SplashViewModel";
    }
  }
}
