/*
 * Passes a list of readings straight to DeviceInfoApi.uploadDeviceInfo and returns its Retrofit
 * Response as is, without turning it into a NetworkResult.
 */
package com.mobile.niklogger.data.remote

import com.mobile.niklogger.data.remote.api.DeviceInfoApi
import com.mobile.niklogger.data.remote.models.DeviceInfoRequestRetrofitModel
import javax.inject.Inject

class DeviceInfoRemoteDataSource @Inject constructor(
    private val deviceInfoApi: DeviceInfoApi
) {
    suspend fun uploadDeviceInfo(deviceList: ArrayList<DeviceInfoRequestRetrofitModel>) =
        deviceInfoApi.uploadDeviceInfo(deviceList)
}
