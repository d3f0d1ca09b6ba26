/*
 * Keeps device-info records in a local data source and uploads device lists through a remote
 * source, both behind IDeviceInfoRepository. The local methods are suspend calls passed straight
 * through. The upload is a cold Flow that wraps the remote call in safeApiCall, inherited from
 * BaseApiResponse. That Flow emits exactly one NetworkResult and runs on the injected IO
 * dispatcher.
 */
package com.mobile.niklogger.data.repository

import com.mobile.niklogger.data.local.DeviceInfoLocalDataSource
import com.mobile.niklogger.data.local.models.DeviceInfoRoomModel
import com.mobile.niklogger.data.remote.DeviceInfoRemoteDataSource
import com.mobile.niklogger.data.remote.api.BaseApiResponse
import com.mobile.niklogger.data.remote.api.NetworkResult
import com.mobile.niklogger.data.remote.models.DeviceInfoRequestRetrofitModel
import com.mobile.niklogger.data.remote.models.DeviceInfoResponseRetrofitModel
import com.mobile.niklogger.di.IoDispatcher
import com.mobile.niklogger.domain.repository.IDeviceInfoRepository

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeviceInfoRepository @Inject constructor(
    private val localSource: DeviceInfoLocalDataSource,
    private val remoteSource: DeviceInfoRemoteDataSource,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BaseApiResponse(), IDeviceInfoRepository {

    override suspend fun insertDeviceInfo(deviceInfo: DeviceInfoRoomModel): Long {
        return localSource.insertDeviceInfo(deviceInfo)
    }

    override suspend fun getAllDeviceInfo(): List<DeviceInfoRoomModel> {
        return localSource.getAllDeviceInfo()
    }

    override suspend fun deleteAllDeviceInfo() {
        localSource.deleteAllDeviceInfo()
    }

    /**
     * Nothing is sent when this is called; each collection of the returned flow performs a fresh
     * upload of deviceList.
     */
    override fun uploadDataDeviceInfo(deviceList: ArrayList<DeviceInfoRequestRetrofitModel>): Flow<NetworkResult<ArrayList<DeviceInfoResponseRetrofitModel>>> {
        return flow {
            // The remote call is made only inside safeApiCall, and whatever NetworkResult it
            // yields is emitted unchanged as the flow's only value.
            val result = safeApiCall {
                remoteSource.uploadDeviceInfo(deviceList)
            }
            emit(result)
        }.flowOn(ioDispatcher)
    }

}
