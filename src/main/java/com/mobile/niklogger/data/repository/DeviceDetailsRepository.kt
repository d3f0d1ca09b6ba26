/*
 * Keeps per-device records tied to route points, passing most calls straight to
 * DeviceDetailsLocalDataSource and using IPointRepository to find a route's points, its default
 * point, or points with the default name. The combined operations load records, change their
 * fields in memory, then write the whole list back through updateDeviceDetailsList, so edits
 * persist only after that write. Resources supplies the default point name.
 */
package com.mobile.niklogger.data.repository

import android.content.res.Resources
import com.mobile.niklogger.R
import com.mobile.niklogger.data.local.DeviceDetailsLocalDataSource
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.data.local.models.DeviceIdRoomModel
import com.mobile.niklogger.domain.models.DeviceId
import com.mobile.niklogger.domain.repository.IDeviceDetailsRepository
import com.mobile.niklogger.domain.repository.IPointRepository
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class DeviceDetailsRepository @Inject constructor(
    private val localSource: DeviceDetailsLocalDataSource,
    private val pointRepository: IPointRepository,
    private val resources: Resources
) : IDeviceDetailsRepository {
    override suspend fun insertDeviceDetails(deviceDetails: DeviceDetailsRoomModel) =
        localSource.insertDeviceDetails(deviceDetails)

    /**
     * Gives every stored record of the incoming device that sits on a point of routeId the
     * incoming status and isReceived = true. Example: route points {1, 2}, default 2, device
     * records on points 1 and 3: the record on 1 is updated, the record on 3 is skipped, and a new
     * record is inserted for point 2.
     */
    override suspend fun updateDeviceDetails(routeId: Long, deviceDetails: DeviceDetailsRoomModel) {
        val pointIds = pointRepository.getAllPointByRouteId(routeId).map { it.id }
        val deviceId = DeviceIdRoomModel.toDeviceId(deviceDetails.deviceId)
        val deviceDetailsList =
            getAllDeviceDetailsByDeviceId(deviceId)
                .filter { pointIds.contains(it.pointId) }

        deviceDetailsList.forEach { device ->
                device.status = deviceDetails.status
                device.isReceived = true
        }

        // Find default point in the route

        val defaultPoint = pointRepository.getDefaultPointByRouteId(routeId)
        if (defaultPoint != null) {

            // If this point is not on the list then we create a new record for it

            val devicePointIds = deviceDetailsList.map { it.pointId }
            // At the default point only rssi is added; a record already there also received status
            // and isReceived in the loop above.
            if (devicePointIds.contains(defaultPoint.id)) {
                deviceDetailsList
                    .filter { it.pointId == defaultPoint.id }
                    .forEach { it.rssi = deviceDetails.rssi }
            } else {
                // The inserted copy is not in deviceDetailsList, so it keeps the status and
                // isReceived values carried by deviceDetails.
                insertDeviceDetails(deviceDetails.copy(pointId = defaultPoint.id))
            }
        }

        // Saves all the in-memory edits made above in a single call.
        localSource.updateDeviceDetailsList(deviceDetailsList)
    }

    override suspend fun updateDeviceDetailsList(deviceDetailsList: List<DeviceDetailsRoomModel>) =
        localSource.updateDeviceDetailsList(deviceDetailsList)

    override suspend fun getAllDeviceDetailsByPointId(pointId: LongArray) =
        localSource.getAllDeviceDetailsByPointId(*pointId)

    override fun getFlowAllDeviceDetailsByPointId(vararg pointId: Long) =
        localSource.getFlowAllDeviceDetailsByPointId(*pointId)

    override suspend fun getAllDeviceDetails() = localSource.getAllDeviceDetails()

    override suspend fun getAllDeviceDetailsByDeviceId(deviceId: DeviceId) =
        localSource.getAllDeviceDetailsByDeviceId(DeviceIdRoomModel.fromDeviceId(deviceId))

    override suspend fun deleteDeviceDetails(deviceDetails: DeviceDetailsRoomModel) =
        localSource.deleteDeviceDetails(deviceDetails)

    override suspend fun deleteAllDeviceDetailsByPointId(pointId: Long) =
        localSource.deleteAllDeviceDetailsByPointId(pointId)

    override suspend fun deleteDeviceDetailsById(deviceDetailsId: Long) =
        localSource.deleteDeviceDetailsById(deviceDetailsId)

    override suspend fun deleteAllDeviceDetails() = localSource.deleteAllDeviceDetails()

    /**
     * Matches points by exact equality with the localized default name, so a point with any other
     * name keeps its records.
     */
    override suspend fun deleteAllDeviceDetailsByPointsDefault() {
        Timber.d("clear received devices of point All devices")
        pointRepository
            .getAllPoints()
            .filter { it.name == resources.getString(R.string.point_name_by_default) }
            .forEach { point ->
                deleteAllDeviceDetailsByPointId(point.id)
            }
    }

    /**
     * Keeps every record but resets status to 0 and isReceived to false, then saves them all in
     * one write.
     */
    override suspend fun clearAllDeviceDetails() {
        val deviceDetails = getAllDeviceDetails()
        deviceDetails.forEach {
            it.status = 0L
            it.isReceived = false
        }
        updateDeviceDetailsList(deviceDetails)
    }

    override suspend fun copyAllDeviceDetailsToPoint(
        sourcePointId: Long,
        destinationPointId: Long,
    ) {
        // Records whose device already exists at the destination keep sourcePointId, so the delete
        // below removes them, while moved records now carry destinationPointId and survive.
        // Example: source {A, B}, destination {B}: A moves, and the source copy of B is deleted.
        val sourceDevices = getAllDeviceDetailsByPointId(longArrayOf(sourcePointId))
        val destinationDevices = getAllDeviceDetailsByPointId(longArrayOf(destinationPointId))
        val destinationDeviceIds = destinationDevices.map { it.deviceId }
        sourceDevices
            .filter { !destinationDeviceIds.contains(it.deviceId) }
            .forEach { device -> device.pointId = destinationPointId }
        localSource.updateDeviceDetailsList(sourceDevices)

        // Must follow the update; deleting first would also drop the records being moved.
        localSource.deleteAllDeviceDetailsByPointId(sourcePointId)
    }
}
