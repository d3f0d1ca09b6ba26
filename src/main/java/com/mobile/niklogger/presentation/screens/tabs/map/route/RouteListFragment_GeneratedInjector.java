package com.mobile.niklogger.presentation.screens.tabs.map.route;

/**
 * Injects the fields of the given RouteListFragment from the component.
 */
public interface RouteListFragment_GeneratedInjector {
  void injectRouteListFragment(RouteListFragment routeListFragment);
}
