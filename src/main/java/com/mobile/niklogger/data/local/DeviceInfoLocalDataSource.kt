/*
 * Moves each device-info DAO call onto the injected dispatcher with withContext, so the database
 * work runs there and not on the caller's thread. Each call suspends until the DAO call finishes,
 * then returns its result.
 */
package com.mobile.niklogger.data.local

import com.mobile.niklogger.data.local.dao.IDeviceInfoDao
import com.mobile.niklogger.data.local.models.DeviceInfoRoomModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DeviceInfoLocalDataSource(
    private val deviceInfoDao: IDeviceInfoDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The return type is inferred from the DAO call. A change to the DAO's signature therefore
     * changes this function's signature too.
     */
    suspend fun insertDeviceInfo(deviceInfo: DeviceInfoRoomModel) =
        withContext(ioDispatcher) {
            deviceInfoDao.insertDeviceInfo(deviceInfo)
        }

    suspend fun getAllDeviceInfo() =
        withContext(ioDispatcher) {
            deviceInfoDao.getAllDeviceInfo()
        }

    suspend fun deleteAllDeviceInfo() =
        withContext(ioDispatcher) {
            deviceInfoDao.deleteAllDeviceInfo()
        }
}
