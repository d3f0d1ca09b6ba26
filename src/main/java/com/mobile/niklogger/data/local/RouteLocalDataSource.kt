/*
 * Wraps the route DAO so that each suspend read or write runs on the injected dispatcher rather
 * than on the caller's thread. Callers such as coroutines on the main thread can therefore call
 * these methods directly. The live list is the one exception: it is handed back as the DAO's Flow
 * with no dispatcher switch.
 */
package com.mobile.niklogger.data.local

import com.mobile.niklogger.data.local.dao.IWorkRouteDao
import com.mobile.niklogger.data.local.models.RouteRoomModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class RouteLocalDataSource(
    private val routeDao: IWorkRouteDao,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Returns the DAO's Long result unchanged, after switching to the dispatcher.
     */
    suspend fun insertRoute(route: RouteRoomModel): Long {
        return withContext(ioDispatcher) {
            routeDao.insertRoute(route)
        }
    }

    suspend fun updateRoute(route: RouteRoomModel) {
        withContext(ioDispatcher) {
            routeDao.updateRoute(route)
        }
    }

    /**
     * Yields null when the DAO finds no route with that name.
     */
    suspend fun getRouteByName(routeName: String): RouteRoomModel? {
        return withContext(ioDispatcher) {
            routeDao.getRouteByName(routeName)
        }
    }

    suspend fun getRouteById(routeId: Long): RouteRoomModel? {
        return withContext(ioDispatcher) {
            routeDao.getRouteById(routeId)
        }
    }

    suspend fun getAllRoutes(): List<RouteRoomModel> {
        return withContext(ioDispatcher) {
            routeDao.getAllRoutes()
        }
    }

    /**
     * Not wrapped in withContext because creating a Flow runs no query; the work happens only when
     * it is collected, under the collector's or the DAO's context.
     */
    fun getFlowAllRoutes(): Flow<List<RouteRoomModel>> {
        return routeDao.getFlowAllRoutes()
    }

    suspend fun deleteRoute(route: RouteRoomModel) {
        withContext(ioDispatcher) {
            routeDao.deleteRoute(route)
        }
    }

    suspend fun deleteAllRoutes() {
        withContext(ioDispatcher) {
            routeDao.deleteAllRoutes()
        }
    }

    /**
     * Deletes by key alone, so unlike deleteRoute the caller needs no loaded model.
     */
    suspend fun deleteRouteById(routeId: Long) {
        withContext(ioDispatcher) {
            routeDao.deleteRouteById(routeId)
        }
    }

}
