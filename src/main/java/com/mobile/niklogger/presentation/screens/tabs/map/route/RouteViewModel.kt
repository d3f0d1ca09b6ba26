/*
 * Backs the route list screen with a live list of all routes from the repository's flow, and runs
 * the create, rename and delete requests as coroutines in the view model scope. Rejected names are
 * shown once through a toast event and are also logged. The navigation check reads the same live
 * list, so it needs that list to have been observed and filled.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.route

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mobile.niklogger.R
import com.mobile.niklogger.data.local.models.RouteRoomModel
import com.mobile.niklogger.domain.repository.IRouteRepository
import com.mobile.niklogger.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class RouteViewModel @Inject constructor(
  private val resourcesProvider: Resources,
  private val routeRepository: IRouteRepository
) : ViewModel() {

  val toastMessage: LiveData<Event<String>> get() = _toastMessage
  private val _toastMessage = MutableLiveData<Event<String>>()

  val routeLive: LiveData<List<RouteRoomModel>> = routeRepository.getFlowAllRoutes().asLiveData()

  /**
   * With route 1 active and route 2 inactive, id 1 gives true and id 2 gives false; with no active
   * route, any id gives true.
   */
  fun isValidNavigateIntoRoute(routeId: Long): Boolean {
    // Until the list has its first value, navigation is refused.
    val allRoutes = routeLive.value ?: return false
    /** Check for an already active routes */
    if (allRoutes.any { route -> route.isActive }) {
      /** Allow navigate only to current routes page and doesn't allow to another */
      if (allRoutes.any { route -> route.isActive && route.id == routeId }) {
        return true
      } else {
        return false
      }
    } else {
      return true
    }
  }

  fun createRoute(newName: String): Job = viewModelScope.launch {
    val newRouteId = routeRepository.insertRoute(newName)
    // An insert that returns id 0 is treated as a rejected name; no other result is checked.
    if (newRouteId == 0L) {
      _toastMessage.value = Event(resourcesProvider.getString(R.string.incorrect_name_of_route))
      Timber.e(resourcesProvider.getString(R.string.incorrect_name_of_route))
    }
  }

  fun updateRoute(routeId: Long, newName: String): Job = viewModelScope.launch {
    /** We can't create route with name that is already exist */
    val route = routeRepository.getRouteByName(newName)
    if (route == null) {
      val sourceRoute = routeRepository.getRouteById(routeId)
      // If no route has routeId, the rename is dropped without a message.
      if (sourceRoute != null) {
        routeRepository.updateRoute(sourceRoute.copy(name = newName))
      }
    } else {
      _toastMessage.value = Event(resourcesProvider.getString(R.string.incorrect_name_of_route))
      Timber.e(resourcesProvider.getString(R.string.incorrect_name_of_route))
    }
  }

  fun deleteRouteById(routeId: Long): Job = viewModelScope.launch {
    routeRepository.deleteRouteById(routeId)
  }
}
