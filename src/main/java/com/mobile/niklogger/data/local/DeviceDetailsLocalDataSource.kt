/*
 * Gives callers coroutine access to device-detail records by forwarding each call to the injected
 * DAO. Every suspend method runs its DAO call inside withContext on the injected dispatcher and
 * then resumes the caller on its own context. The Flow method is the exception: it returns the
 * DAO's flow directly, with no dispatcher switch. No state is kept beyond the two constructor
 * dependencies.
 */
package com.mobile.niklogger.data.local

import com.mobile.niklogger.data.local.dao.IDeviceDetailsDao
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.data.local.models.DeviceIdRoomModel
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * The dispatcher comes in through the constructor, so whoever builds this class decides where
 * every blocking DAO call runs.
 */
@Singleton
class DeviceDetailsLocalDataSource(
    private val deviceDetailsDao: IDeviceDetailsDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Whatever Long the DAO insert returns is passed back unchanged.
     */
    suspend fun insertDeviceDetails(deviceDetails: DeviceDetailsRoomModel): Long =
        withContext(ioDispatcher) {
            deviceDetailsDao.insertDeviceDetails(deviceDetails)
        }

    suspend fun updateDeviceDetails(deviceDetails: DeviceDetailsRoomModel) {
        withContext(ioDispatcher) {
            deviceDetailsDao.updateDeviceDetails(deviceDetails)
        }
    }

    suspend fun updateDeviceDetailsList(deviceDetailsList: List<DeviceDetailsRoomModel>) {
        withContext(ioDispatcher) {
            deviceDetailsDao.updateDeviceDetailsList(deviceDetailsList)
        }
    }

    /**
     * The ids go to the DAO as one array, so calling with no ids passes an empty array.
     */
    suspend fun getAllDeviceDetailsByPointId(vararg pointId: Long): List<DeviceDetailsRoomModel> =
        withContext(ioDispatcher) {
            // The vararg arrives here as a LongArray and is handed to the DAO as that single
            // array.
            deviceDetailsDao.getAllDeviceDetailsByPointId(pointId)
        }

    suspend fun getAllDeviceDetails(): List<DeviceDetailsRoomModel> =
        withContext(ioDispatcher) {
            deviceDetailsDao.getAllDeviceDetails()
        }

    /**
     * The id model's four fields become separate query arguments in this order, which must match
     * the DAO method's parameter order.
     */
    suspend fun getAllDeviceDetailsByDeviceId(deviceId: DeviceIdRoomModel): List<DeviceDetailsRoomModel> =
        withContext(ioDispatcher) {
            deviceDetailsDao.getAllDeviceDetailsByDeviceId(
                deviceId.serialNo,
                deviceId.manufacture,
                deviceId.type,
                deviceId.version,
            )
        }

    /**
     * Without withContext this returns at once, and the spread operator re-expands the ids into
     * the DAO's vararg.
     */
    fun getFlowAllDeviceDetailsByPointId(vararg pointId: Long): Flow<List<DeviceDetailsRoomModel>> =
        deviceDetailsDao.getFlowAllDeviceDetailsByPointId(*pointId)

    suspend fun deleteDeviceDetails(deviceDetails: DeviceDetailsRoomModel) {
        withContext(ioDispatcher) {
            deviceDetailsDao.deleteDeviceDetails(deviceDetails)
        }
    }

    suspend fun deleteDeviceDetailsById(deviceDetailsId: Long) {
        withContext(ioDispatcher) {
            deviceDetailsDao.deleteDeviceDetailsById(deviceDetailsId)
        }
    }

    /**
     * This removes every record for one point, unlike deleteDeviceDetailsById, which targets one
     * record by its own id.
     */
    suspend fun deleteAllDeviceDetailsByPointId(pointId: Long) {
        withContext(ioDispatcher) {
            deviceDetailsDao.deleteAllDeviceDetailsByPointId(pointId)
        }
    }

    suspend fun deleteAllDeviceDetails() {
        withContext(ioDispatcher) {
            deviceDetailsDao.deleteAllDeviceDetails()
        }
    }
}
