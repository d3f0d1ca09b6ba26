/*
 * Named route holding a list of PointInfo; id defaults to 0 when omitted.
 */
package com.mobile.niklogger.domain.models

data class RouteInfo(
    val id: Long = 0L,
    val name: String,
    val pointList: List<PointInfo>,
)
