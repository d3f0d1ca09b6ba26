package com.mobile.niklogger;

// Injector for com.mobile.niklogger.MainActivity
public interface MainActivity_GeneratedInjector {
  /**
   * Fills MainActivity's injected fields; ActivityC implements this.
   */
  void injectMainActivity(MainActivity mainActivity);
}
