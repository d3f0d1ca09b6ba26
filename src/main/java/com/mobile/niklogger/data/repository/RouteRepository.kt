/*
 * Manages routes on top of a local data source, and most calls pass straight through to it.
 * Creating a route rejects a name that already exists, stores the route, then adds one default
 * point to it through the point repository. Being active is a flag on the route model. Activating
 * or deactivating reads the route, copies it with the flag changed and writes it back.
 */
package com.mobile.niklogger.data.repository

import android.content.res.Resources
import com.mobile.niklogger.R
import com.mobile.niklogger.RouteNotFoundException
import com.mobile.niklogger.data.local.RouteLocalDataSource
import com.mobile.niklogger.data.local.models.RouteRoomModel
import com.mobile.niklogger.domain.repository.IPointRepository
import com.mobile.niklogger.domain.repository.IRouteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RouteRepository @Inject constructor(
    private val pointRepository: IPointRepository,
    private val localSource: RouteLocalDataSource,
    private val resources: Resources
) : IRouteRepository {

    /**
     * Returns the new id, or 0 if the name is already taken or the insert itself returns 0;
     * inserting an existing name writes nothing.
     */
    override suspend fun insertRoute(newName: String): Long {
        // Проверяем что маршрута с таким именем нет
        if (localSource.getRouteByName(newName) != null)
            return 0L

        val routeModel = RouteRoomModel(name = newName)

        val routeId = localSource.insertRoute(routeModel)

        // A zero id counts as a failed insert, so no default point is created.
        if (routeId == 0L)
            return routeId

        // The default point name is read from string resources, so it follows the device locale.
        val pointName = resources.getString(R.string.point_name_by_default)
        pointRepository.insertPoint(pointName, routeId)
        return routeId
    }

    override suspend fun updateRoute(route: RouteRoomModel) {
        localSource.updateRoute(route)
    }

    override suspend fun getRouteByName(routeName: String): RouteRoomModel? =
        localSource.getRouteByName(routeName)

    override suspend fun getRouteById(routeId: Long): RouteRoomModel? =
        localSource.getRouteById(routeId)

    override suspend fun getAllRoutes(): List<RouteRoomModel> = localSource.getAllRoutes()

    override fun getFlowAllRoutes(): Flow<List<RouteRoomModel>> = localSource.getFlowAllRoutes()

    /**
     * Scans every route and returns the first one flagged active; if none is active, this throws
     * RouteNotFoundException instead of returning null.
     */
    override suspend fun getActiveRoute(): RouteRoomModel {
        return localSource.getAllRoutes().firstOrNull { it.isActive }
            ?: throw RouteNotFoundException()
    }

    override suspend fun deleteRoute(route: RouteRoomModel) = localSource.deleteRoute(route)

    override suspend fun deleteAllRoutes() = localSource.deleteAllRoutes()

    override suspend fun deleteRouteById(routeId: Long) = localSource.deleteRouteById(routeId)

    /**
     * An unknown id leaves storage unchanged; otherwise the whole copied model is written back.
     */
    override suspend fun activateRoute(routeId: Long) {
        val route = localSource.getRouteById(routeId)
            ?.copy(isActive = true)

        if (route != null)
            localSource.updateRoute(route)
    }

    override suspend fun deactivateRoute(routeId: Long) {
        val route = localSource.getRouteById(routeId)
            ?.copy(isActive = false)

        if (route != null)
            localSource.updateRoute(route)
    }
}
