package com.mobile.niklogger

/**
 * Thrown when no route is active, so there is nothing to log readings for.
 */
class RouteNotFoundException : Exception("No active route")
