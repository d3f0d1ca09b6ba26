/*
 * Gives the point list screen its data and lets it create, rename and delete points through the
 * injected repository. Each write runs as a coroutine in viewModelScope and returns its Job. When
 * a name is rejected, toastMessage gets the message wrapped in an Event, and the same string
 * resource is logged.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.point

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mobile.niklogger.R
import com.mobile.niklogger.data.local.models.PointWithAllDeviceDetailsRoomModel
import com.mobile.niklogger.domain.repository.IPointRepository
import com.mobile.niklogger.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class PointViewModel @Inject constructor(
    private val resourcesProvider: Resources,
    private val pointRepository: IPointRepository
) : ViewModel() {

    private val _toastMessage = MutableLiveData<Event<String>>()
    val toastMessage: LiveData<Event<String>> = _toastMessage

    /**
     * Converts the repository Flow to LiveData, so the list follows the stored data while it is
     * observed. Each call builds a separate LiveData.
     */
    fun getAllPointsWithDeviceDetails(routeId: Long): LiveData<List<PointWithAllDeviceDetailsRoomModel>> {
        return pointRepository.getAllPointsWithDeviceDetails(routeId).asLiveData()
    }

    fun createPointByNameForSelectedRoute(newName: String, routeId: Long) = viewModelScope.launch {
        val pointId = pointRepository.insertPoint(newName, routeId)
        // An id of 0 means the point was not inserted
        if (pointId == 0L) {
            // Assigning value directly works here because viewModelScope runs on the main
            // dispatcher, so the code resumes on the main thread after the insert suspends.
            _toastMessage.value = Event(resourcesProvider.getString(R.string.incorrect_name_of_point))
            Timber.e(resourcesProvider.getString(R.string.incorrect_name_of_point))
        }
    }

    fun updatePointByNameForSelectedRoute(
        pointId: Long,
        newName: String,
        routeId: Long
    ) = viewModelScope.launch {
        // Any point in this route that already has the new name blocks the rename. For example,
        // renaming point "A" to "A" finds "A" itself and shows the toast.
        val isPointWithNameAlreadyExist =
            pointRepository.getPointByRouteIdAndPointName(routeId = routeId, pointName = newName) != null
        if (isPointWithNameAlreadyExist) {
            _toastMessage.value = Event(resourcesProvider.getString(R.string.incorrect_name_of_point))
            Timber.e(resourcesProvider.getString(R.string.incorrect_name_of_point))
        } else {
            // If pointId matches no point, nothing happens and no message is shown. Otherwise only
            // the name changes, and copy keeps every other field.
            pointRepository.getPointById(pointId)?.let {
                pointRepository.updatePoint(
                    it.copy(
                        name = newName
                    )
                )
            }
        }
    }

    fun deletePointById(pointId: Long) = viewModelScope.launch {
        pointRepository.deletePointById(pointId)
    }
}
