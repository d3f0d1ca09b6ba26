/*
 * Declares the storage contract for device details records tied to points. Callers can insert,
 * read, update, delete and copy DeviceDetailsRoomModel rows, selecting them by point, by DeviceId
 * or all at once.
 */
package com.mobile.niklogger.domain.repository

import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.domain.models.DeviceId
import kotlinx.coroutines.flow.Flow

interface IDeviceDetailsRepository {

    suspend fun insertDeviceDetails(deviceDetails: DeviceDetailsRoomModel): Long

    suspend fun getAllDeviceDetails(): List<DeviceDetailsRoomModel>

    /**
     * Same selection as getAllDeviceDetailsByPointId, but returned as a Flow that collectors can
     * keep observing. The vararg lets a caller pass any number of point ids, including none.
     */
    fun getFlowAllDeviceDetailsByPointId(vararg pointId: Long): Flow<List<DeviceDetailsRoomModel>>

    suspend fun getAllDeviceDetailsByPointId(vararg pointId: Long): List<DeviceDetailsRoomModel>

    suspend fun getAllDeviceDetailsByDeviceId(deviceId: DeviceId): List<DeviceDetailsRoomModel>

    suspend fun clearAllDeviceDetails()

    suspend fun deleteDeviceDetails(deviceDetails: DeviceDetailsRoomModel)

    suspend fun updateDeviceDetailsList(deviceDetailsList: List<DeviceDetailsRoomModel>)

    suspend fun updateDeviceDetails(routeId: Long, deviceDetails: DeviceDetailsRoomModel)

    suspend fun deleteDeviceDetailsById(deviceDetailsId: Long)

    suspend fun deleteAllDeviceDetailsByPointId(pointId: Long)

    suspend fun deleteAllDeviceDetailsByPointsDefault()

    suspend fun copyAllDeviceDetailsToPoint(
        sourcePointId: Long,
        destinationPointId: Long,
    )

    suspend fun deleteAllDeviceDetails()
}
