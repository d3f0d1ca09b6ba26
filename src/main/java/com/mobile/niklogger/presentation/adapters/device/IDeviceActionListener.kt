package com.mobile.niklogger.presentation.adapters.device

import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel

/**
 * Интерфейс для обработки событий взаимодействия с устройствами.
 */
interface IDeviceActionListener {
    /**
     * Called for a tap on the row outside the delete button.
     */
    fun onDeviceDetails(device: DeviceDetailsRoomModel)
    /**
     * Called only from the delete button.
     */
    fun onDeviceDelete(device: DeviceDetailsRoomModel)
}
