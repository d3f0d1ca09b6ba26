/*
 * Gives the device screen the device details stored for one point, and forwards delete and copy
 * requests to the repository. The write operations run in viewModelScope, so they are cancelled
 * when the ViewModel is cleared. toastMessage is exposed read-only, and nothing in this class
 * posts to it.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.domain.repository.IDeviceDetailsRepository
import com.mobile.niklogger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import androidx.lifecycle.ViewModel

class DeviceViewModel @Inject constructor(
    private val deviceDetailsRepository: IDeviceDetailsRepository
) :ViewModel(){

    /**
     * The mutable backing field stays private, and observers get the read-only LiveData below.
     */
    private val _toastMessage = MutableLiveData<Event<String>>()
    val toastMessage : LiveData<Event<String>> = _toastMessage

    /**
     * Each call wraps the repository flow in a new LiveData, which collects only while it has an
     * active observer; calling this twice starts two separate collections.
     */
    fun getDeviceLive(pointId : Long) : LiveData<List<DeviceDetailsRoomModel>>{
        return deviceDetailsRepository.getFlowAllDeviceDetailsByPointId(pointId).asLiveData()
    }

    /**
     * Returns the launched Job so the caller can wait for or cancel the deletion.
     */
    fun deleteDeviceDetailsById(deviceDetailsId: Long) = viewModelScope.launch {
        deviceDetailsRepository.deleteDeviceDetailsById(deviceDetailsId)
    }
    /**
     * Both ids go to the repository unchanged; the caller must pass source first and destination
     * second.
     */
    fun copyAllDevicesToSelectedPointById(sourcePointId: Long , destinationPointId : Long) = viewModelScope.launch {
        deviceDetailsRepository.copyAllDeviceDetailsToPoint(sourcePointId, destinationPointId)
    }

}
