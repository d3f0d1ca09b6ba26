package com.mobile.niklogger.presentation.screens.splash;

/**
 * Injects the fields of the given SplashFragment from the component.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
