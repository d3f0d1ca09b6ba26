/*
 * Holds the route, upload and point-list state for a screen, backed by four repositories and
 * string resources. Each action launches a coroutine in viewModelScope, and results come back
 * through LiveData or the public point array. The id in activeRouteId is shared by init,
 * activateRoute and deactivateRoute. A route id must be set with setCurrentRouteId before
 * activateRoute, or activation does nothing.
 */
package com.mobile.niklogger.presentation.viewmodels

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mobile.niklogger.R
import com.mobile.niklogger.RouteNotFoundException
import com.mobile.niklogger.data.local.models.DeviceInfoRoomModel
import com.mobile.niklogger.data.local.models.PointRoomModel
import com.mobile.niklogger.data.remote.api.NetworkResult
import com.mobile.niklogger.data.remote.models.DeviceInfoRequestRetrofitModel
import com.mobile.niklogger.data.remote.models.DeviceInfoResponseRetrofitModel
import com.mobile.niklogger.domain.repository.IDeviceDetailsRepository
import com.mobile.niklogger.domain.repository.IDeviceInfoRepository
import com.mobile.niklogger.domain.repository.IPointRepository
import com.mobile.niklogger.domain.repository.IRouteRepository
import com.mobile.niklogger.utils.Event

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

class MainViewModel @Inject constructor(
    private val resourcesProvider: Resources,
    private val deviceInfoRepository: IDeviceInfoRepository,
    private val pointRepository: IPointRepository,
    private val routeRepository: IRouteRepository,
    private val deviceDetailsRepository: IDeviceDetailsRepository,
) : ViewModel() {

    /**
     * 0 means no active route, both after deactivation and when recovery finds none.
     */
    private var activeRouteId: Long = 0

    private val _toastMessage = MutableLiveData<Event<String>?>()
    val toastMessage: LiveData<Event<String>?> = _toastMessage

    /**
     * Each emission of the upload flow overwrites this, so observers see the latest state.
     */
    private val _serverResponse = MutableLiveData<NetworkResult<ArrayList<DeviceInfoResponseRetrofitModel>>>()
    val serverResponse: LiveData<NetworkResult<ArrayList<DeviceInfoResponseRetrofitModel>>> = _serverResponse

    private val _currentRouteId = MutableLiveData<Long?>()
    val currentRouteId: LiveData<Long?> = _currentRouteId

    /**
     * Replaced on each emission of the point flow, off the main thread; stays empty until the
     * first emission arrives.
     */
    var pointListWithoutAllDevice: Array<PointRoomModel> = emptyArray()
    private var pointNameListJob: Job? = null

    init {
        viewModelScope.launch {
            // A missing route surfaces as RouteNotFoundException and is stored as 0, the same as a
            // deactivated route.
            activeRouteId = try {
                routeRepository.getActiveRoute().id
            } catch (e: RouteNotFoundException) {
                0
            }

            Timber.e("Recovery active route - $activeRouteId")
        }
    }

    fun activateRoute() = viewModelScope.launch {
        // When no route id has been set, the value is null and neither the field nor the
        // repository changes.
        _currentRouteId.value?.let {
            activeRouteId = it
            routeRepository.activateRoute(activeRouteId)
        }
    }

    fun deactivateRoute() = viewModelScope.launch {
        // The repository gets the current id before it is reset, so it gets 0 when no route is
        // active.
        routeRepository.deactivateRoute(activeRouteId)
        activeRouteId = 0
    }

    fun setCurrentRouteId(routeId: Long) {
        _currentRouteId.value = routeId
    }

    /**
     * The four deletions run one after another in this coroutine, and the toast is posted only
     * after all of them finish.
     */
    fun clearAllReceivedDataFromDatabase() = viewModelScope.launch {
        deviceInfoRepository.deleteAllDeviceInfo()
        deviceDetailsRepository.deleteAllDeviceDetailsByPointsDefault()
        deviceDetailsRepository.clearAllDeviceDetails()
        pointRepository.clearAllPoints()
        _toastMessage.value = Event(resourcesProvider.getString(R.string.result_action_clear_data))
    }

    fun sendAllReceivedDataToServer() = viewModelScope.launch {
        val deviceInfoRequestList = mutableListOf<DeviceInfoRequestRetrofitModel>()
        // Each stored record goes from the Room model through the domain form to the request
        // model.
        deviceInfoRepository.getAllDeviceInfo().forEach { deviceInfoRequestList.add(DeviceInfoRequestRetrofitModel.fromDeviceInfo(
            DeviceInfoRoomModel.toDeviceInfo(it))) }

        // collect suspends until the upload flow completes; viewModelScope runs on the main
        // dispatcher, so setting value here is allowed.
        deviceInfoRepository.uploadDataDeviceInfo(ArrayList(deviceInfoRequestList)).collect {
            _serverResponse.value = it
        }
    }

    fun getPointNameListForSelectedRouteId(routeId: Long) {
        val previousJob = pointNameListJob
        pointNameListJob = viewModelScope.launch(Dispatchers.IO) {
            // Each call replaces the previous collector, which ends before this one starts. Each
            // emission swaps in a new array without the default-named point.
            previousJob?.cancelAndJoin()
            pointRepository.getFlowAllPointsByRouteId(routeId).collectLatest {
                // For example, four points with one named by default give an array of three.
                it.filter { point ->
                    point.name != resourcesProvider.getString(R.string.point_name_by_default)
                }.also {
                    pointListWithoutAllDevice = it.toTypedArray()
                }
            }
        }
    }
}
