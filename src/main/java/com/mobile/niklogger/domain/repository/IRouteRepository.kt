/*
 * Declares the contract for routes: create one by name, read one or all (once or as a Flow),
 * update, delete by model or id, and mark a route active or inactive.
 */
package com.mobile.niklogger.domain.repository

import com.mobile.niklogger.RouteNotFoundException
import com.mobile.niklogger.data.local.models.RouteRoomModel
import kotlinx.coroutines.flow.Flow

interface IRouteRepository {

    suspend fun insertRoute(newName: String): Long

    suspend fun getAllRoutes(): List<RouteRoomModel>

    fun getFlowAllRoutes(): Flow<List<RouteRoomModel>>

    /**
     * getRouteById and getRouteByName return null when nothing matches, whereas getActiveRoute
     * throws instead.
     */
    suspend fun getRouteById(routeId: Long): RouteRoomModel?

    @Throws(RouteNotFoundException::class)
    suspend fun getActiveRoute(): RouteRoomModel

    suspend fun updateRoute(route: RouteRoomModel)

    suspend fun deleteRoute(route: RouteRoomModel)

    /**
     * Activation and deactivation work by id. getActiveRoute throws RouteNotFoundException
     * when no route is active.
     */
    suspend fun activateRoute(routeId: Long)

    suspend fun deactivateRoute(routeId: Long)

    suspend fun deleteAllRoutes()

    suspend fun deleteRouteById(routeId: Long)

    suspend fun getRouteByName(routeName: String): RouteRoomModel?
}
