package com.mobile.niklogger;

// Injector for com.mobile.niklogger.App
public interface App_GeneratedInjector {
  /**
   * Fills App's injected fields; SingletonC implements this, so App injects from the root.
   */
  void injectApp(App app);
}
