/*
 * Supplies LogCatViewModel instances to Dagger; with no dependencies to hold, one shared factory
 * is created lazily through the holder class, and each get() builds a new view model.
 */
package com.mobile.niklogger.presentation.viewmodels;

import dagger.internal.Factory;

public final class LogCatViewModel_Factory implements Factory<LogCatViewModel> {
  @Override
  public LogCatViewModel get() {
    return newInstance();
  }

  public static LogCatViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogCatViewModel newInstance() {
    return new LogCatViewModel();
  }

  private static final class InstanceHolder {
    private static final LogCatViewModel_Factory INSTANCE = new LogCatViewModel_Factory();
  }
}
