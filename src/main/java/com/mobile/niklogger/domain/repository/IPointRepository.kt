/*
 * Declares the contract for points, which belong to routes by routeId. Points can be created by
 * name, looked up by id, route or name, observed as Flows, paired with their device details, and
 * deleted.
 */
package com.mobile.niklogger.domain.repository

import com.mobile.niklogger.data.local.models.PointRoomModel
import com.mobile.niklogger.data.local.models.PointWithAllDeviceDetailsRoomModel
import kotlinx.coroutines.flow.Flow

interface IPointRepository {

    suspend fun insertPoint(name: String, routeId: Long): Long

    suspend fun getAllPoints(): List<PointRoomModel>

    suspend fun updatePoint(point: PointRoomModel)

    suspend fun deletePoint(point: PointRoomModel)

    suspend fun getPointById(pointId: Long): PointRoomModel

    fun getFlowAllPointsByRouteId(routeId: Long): Flow<List<PointRoomModel>>

    suspend fun getAllPointByRouteId(routeId: Long): List<PointRoomModel>

    fun getAllPointsWithDeviceDetails(routeId: Long): Flow<List<PointWithAllDeviceDetailsRoomModel>>

    /**
     * The result is nullable, so callers must handle a route that has no point with this name.
     */
    suspend fun getPointByRouteIdAndPointName(routeId: Long, pointName: String): PointRoomModel?

    suspend fun clearAllPoints()

    fun getPointNameList(routeId: Long): Flow<List<String>>

    /**
     * The result is nullable, unlike getPointById, which returns a non-null PointRoomModel.
     */
    suspend fun getDefaultPointByRouteId(routeId: Long): PointRoomModel?

    suspend fun deletePointById(pointId: Long)
}
