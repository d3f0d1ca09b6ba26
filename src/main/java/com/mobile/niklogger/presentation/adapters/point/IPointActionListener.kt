package com.mobile.niklogger.presentation.adapters.point

import com.mobile.niklogger.data.local.models.PointRoomModel

/**
 * This interface can be used for handling point actions.
 */
interface IPointActionListener {
    /**
     * Pass [PointRoomModel] item to handle point details click.
     */
    fun onPointDetails(point: PointRoomModel)

    /**
     * Pass [PointRoomModel] item to handle point delete click.
     */
    fun onPointDelete(point: PointRoomModel)

    /**
     * Pass [PointRoomModel] item to handle point edit click.
     */
    fun onPointEdit(point: PointRoomModel)
}
