/*
 * Exposes the point DAO to the rest of the app, moving each suspend call onto the injected
 * dispatcher with withContext so callers can invoke it from any coroutine context. Insert, update,
 * get and delete calls return once the DAO call finishes on that dispatcher. The three non-suspend
 * getters hand back the DAO's result directly, without switching dispatchers.
 */
package com.mobile.niklogger.data.local

import com.mobile.niklogger.data.local.dao.IWorkPointDao
import com.mobile.niklogger.data.local.models.PointRoomModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PointLocalDataSource (
    private val pointDao: IWorkPointDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The return type is inferred from the DAO's insert, unlike update and delete, which are fixed
     * to Unit.
     */
    suspend fun insertPoint(point: PointRoomModel) = withContext(ioDispatcher) {
        pointDao.insertPoint(point)
    }

    suspend fun updatePoint(point: PointRoomModel): Unit = withContext(ioDispatcher) {
        pointDao.updatePoint(point)
    }

    suspend fun updatePointList(points: List<PointRoomModel>): Unit = withContext(ioDispatcher) {
        pointDao.updatePointList(points)
    }

    suspend fun getAllPoints() = withContext(ioDispatcher) {
        pointDao.getAllPoints()
    }

    suspend fun getPointById(pointId: Long) = withContext(ioDispatcher) {
        pointDao.getPointById(pointId)
    }

    suspend fun getAllPointByRouteId(routeId: Long) = withContext(ioDispatcher) {
        pointDao.getAllPointByRouteId(routeId)
    }

    suspend fun getPointByRouteIdAndPointName(routeId: Long, pointName: String) = withContext(ioDispatcher) {
        pointDao.getPointByRouteIdAndPointName(routeId, pointName)
    }

    suspend fun getDefaultPointByRouteId(routeId: Long) = withContext(ioDispatcher) {
        pointDao.getDefaultPointByRouteId(routeId)
    }

    /**
     * No withContext here, so this returns at once and the dispatcher is not applied.
     */
    fun getFlowAllPointsByRouteId(routeId: Long) = pointDao.getFlowAllPointsByRouteId(routeId)

    fun getFlowPointNameList(routeId: Long) = pointDao.getPointNameList(routeId)

    fun getAllPointsWithDeviceDetails(routeId: Long) = pointDao.getAllPointsWithDeviceDetails(routeId)

    suspend fun deletePoint(point: PointRoomModel): Unit = withContext(ioDispatcher) {
        pointDao.deletePoint(point)
    }

    suspend fun deletePointById(pointId: Long): Unit = withContext(ioDispatcher) {
        pointDao.deletePointById(pointId)
    }
}
