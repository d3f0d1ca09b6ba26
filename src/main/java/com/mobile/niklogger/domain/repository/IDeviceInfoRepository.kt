/*
 * Declares local storage for DeviceInfoRoomModel records and an upload call that reports its
 * outcome through NetworkResult.
 */
package com.mobile.niklogger.domain.repository

import com.mobile.niklogger.data.local.models.DeviceInfoRoomModel
import com.mobile.niklogger.data.remote.api.NetworkResult
import com.mobile.niklogger.data.remote.models.DeviceInfoRequestRetrofitModel
import com.mobile.niklogger.data.remote.models.DeviceInfoResponseRetrofitModel
import kotlinx.coroutines.flow.Flow

interface IDeviceInfoRepository {

    suspend fun insertDeviceInfo(deviceInfo: DeviceInfoRoomModel): Long

    suspend fun getAllDeviceInfo(): List<DeviceInfoRoomModel>

    suspend fun deleteAllDeviceInfo()

    /**
     * Unlike the other members this is not suspend, so callers collect the returned Flow instead
     * of awaiting a value.
     */
    fun uploadDataDeviceInfo(deviceList: ArrayList<DeviceInfoRequestRetrofitModel>): Flow<NetworkResult<ArrayList<DeviceInfoResponseRetrofitModel>>>
}
