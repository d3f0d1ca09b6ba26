package com.mobile.niklogger.data.remote.api

import com.mobile.niklogger.data.remote.models.DeviceInfoRequestRetrofitModel
import com.mobile.niklogger.data.remote.models.DeviceInfoResponseRetrofitModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceInfoApi {

    /**
     * All readings go as one JSON array; the server answers one result per reading.
     */
    @POST("device_info")
    suspend fun uploadDeviceInfo(
        @Body deviceList: ArrayList<DeviceInfoRequestRetrofitModel>
    ): Response<ArrayList<DeviceInfoResponseRetrofitModel>>
}
