/*
 * Manages points that belong to routes, all stored through a local data source. insertPoint
 * refuses a route id of 0 and any name already used in that route, returning 0L in both cases
 * instead of a new id. A name equal to the default-point string resource is stored with isDefault
 * set. clearAllPoints resets every point's received-device count and writes the list back. The
 * other methods forward to the local source, and the Flow-returning ones give its streams
 * directly.
 */
package com.mobile.niklogger.data.repository

import android.content.res.Resources

import com.mobile.niklogger.R
import com.mobile.niklogger.data.local.PointLocalDataSource
import com.mobile.niklogger.data.local.models.PointRoomModel
import com.mobile.niklogger.data.local.models.PointWithAllDeviceDetailsRoomModel
import com.mobile.niklogger.domain.repository.IPointRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

class PointRepository @Inject constructor(
    private val localSource: PointLocalDataSource,
    private val resources: Resources
): IPointRepository {

    override suspend fun insertPoint(name: String, routeId: Long): Long {
        // A routeId of 0 returns 0L before any query, so callers cannot tell it apart from a
        // rejected duplicate name.
        if (routeId == 0L) return 0L

        // Uniqueness is checked per route only: the same name under a different routeId does not
        // block the insert.
        val isNotExistPointWithRequiredName = localSource.getPointByRouteIdAndPointName(
            routeId = routeId,
            pointName = name
        ) == null

        return if (isNotExistPointWithRequiredName) {
            // Default detection compares against the string resource as currently resolved, so a
            // user entering exactly that text also gets a point with isDefault = true.
            val point = if (name == resources.getString(R.string.point_name_by_default)) {
                PointRoomModel(name = name, isDefault = true, routeId = routeId)
            } else {
                PointRoomModel(name = name, routeId = routeId)
            }

            // The value returned by the local source's insert is passed back to the caller as the
            // result.
            localSource.insertPoint(point)
        } else {
            0L
        }
    }

    override suspend fun updatePoint(point: PointRoomModel) {
        return localSource.updatePoint(point)
    }

    override suspend fun getAllPoints(): List<PointRoomModel> {
        return localSource.getAllPoints()
    }

    override suspend fun getPointById(pointId: Long): PointRoomModel {
        return localSource.getPointById(pointId)
    }

    override suspend fun getDefaultPointByRouteId(routeId: Long): PointRoomModel? {
        return localSource.getDefaultPointByRouteId(routeId)
    }

    override suspend fun getAllPointByRouteId(routeId: Long): List<PointRoomModel> {
        return localSource.getAllPointByRouteId(routeId)
    }

    override suspend fun getPointByRouteIdAndPointName(
        routeId: Long, pointName: String
    ): PointRoomModel? {
        return localSource.getPointByRouteIdAndPointName(routeId, pointName)
    }

    override fun getFlowAllPointsByRouteId(routeId: Long): Flow<List<PointRoomModel>> {
        return localSource.getFlowAllPointsByRouteId(routeId)
    }

    override fun getPointNameList(routeId: Long): Flow<List<String>> {
        return localSource.getFlowPointNameList(routeId)
    }

    override fun getAllPointsWithDeviceDetails(routeId: Long): Flow<List<PointWithAllDeviceDetailsRoomModel>> {
        return localSource.getAllPointsWithDeviceDetails(routeId)
    }

    override suspend fun deletePoint(point: PointRoomModel) {
        return localSource.deletePoint(point)
    }

    override suspend fun deletePointById(pointId: Long) {
        return localSource.deletePointById(pointId)
    }

    override suspend fun clearAllPoints() {
        Timber.d("Clear received data of Point: amount received devices")
        val pointList = localSource.getAllPoints()
        // The lambda changes each point in place; the list from map is discarded, and pointList
        // itself is what gets saved.
        pointList.map { point ->
            point.amountReceivedDevices = 0
        }
        // All points are written back in one call, so points whose counts were 5, 2 and 0 are all
        // stored with 0 afterwards.
        localSource.updatePointList(pointList)
    }

}
