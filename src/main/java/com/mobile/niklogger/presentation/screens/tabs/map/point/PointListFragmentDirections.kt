/*
 * Builds the navigation action from the point list to the device list, packing point id, point
 * name and route id into a Bundle under keys named after each field. The private constructor and
 * private action class leave the companion factory as the only way to get one.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.point

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mobile.niklogger.R

class PointListFragmentDirections private constructor() {
    private data class ActionPointListFragmentToDeviceListFragment(
        val pointId: Long,
        val pointName: String,
        val routeId: Long
    ) : NavDirections {
        /**
         * The navigation controller matches this id against the action declared in the navigation
         * graph.
         */
        override fun getActionId(): Int = R.id.action_pointListFragment_to_deviceListFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putLong("pointId", this.pointId)
                result.putString("pointName", this.pointName)
                result.putLong("routeId", this.routeId)
                return result
            }
    }

    companion object {
        fun actionPointListFragmentToDeviceListFragment(
            pointId: Long,
            pointName: String,
            routeId: Long
        ): NavDirections = ActionPointListFragmentToDeviceListFragment(pointId, pointName,
            routeId)
    }
}
