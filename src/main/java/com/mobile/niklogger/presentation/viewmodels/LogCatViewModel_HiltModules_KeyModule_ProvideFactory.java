package com.mobile.niklogger.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogCatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LogCatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if KeyModule.provide() returns null, so a null key fails at injection time.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LogCatViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One shared instance, created lazily on the first create().
   */
  private static final class InstanceHolder {
    private static final LogCatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogCatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
