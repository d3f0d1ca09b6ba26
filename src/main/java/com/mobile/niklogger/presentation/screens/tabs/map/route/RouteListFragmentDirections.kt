/*
 * Builds the navigation action from the route list to the point list, with the route's id and name
 * carried in a private NavDirections whose bundle goes to the destination.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.route

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mobile.niklogger.R

class RouteListFragmentDirections private constructor() {
  private data class ActionRouteListFragmentToPointListFragment(
    val routeId: Long,
    val routeName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_routeListFragment_to_pointListFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The keys "routeId" and "routeName" are the names the destination reads these values by.
        result.putLong("routeId", this.routeId)
        result.putString("routeName", this.routeName)
        return result
      }
  }

  companion object {
    fun actionRouteListFragmentToPointListFragment(routeId: Long, routeName: String): NavDirections
        = ActionRouteListFragmentToPointListFragment(routeId, routeName)
  }
}
