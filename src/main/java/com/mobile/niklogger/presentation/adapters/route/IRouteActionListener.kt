package com.mobile.niklogger.presentation.adapters.route

import com.mobile.niklogger.data.local.models.RouteRoomModel

/**
 * This interface can be used for handling route actions.
 */
interface IRouteActionListener {
    /**
     * Pass [RouteRoomModel] item to handle route details click.
     */
    fun onRouteDetails(route: RouteRoomModel)

    /**
     * Pass [RouteRoomModel] item to handle route delete click.
     */
    fun onRouteDelete(route: RouteRoomModel)

    /**
     * Pass [RouteRoomModel] item to handle route edit click.
     */
    fun onRouteEdit(route: RouteRoomModel)
}
