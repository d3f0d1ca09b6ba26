package com.mobile.niklogger.presentation.screens.tabs.map.point;

/**
 * Injects the fields of the given PointListFragment from the component.
 */
public interface PointListFragment_GeneratedInjector {
  void injectPointListFragment(PointListFragment pointListFragment);
}
