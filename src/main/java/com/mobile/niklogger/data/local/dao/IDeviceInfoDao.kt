/*
 * Reads and writes the device data log table; its table-name constant is imported from
 * DeviceInfoRoomModel, so it targets a different table than the device details DAO despite sharing
 * the constant's name.
 */
package com.mobile.niklogger.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mobile.niklogger.data.local.models.DeviceInfoRoomModel
import com.mobile.niklogger.data.local.models.DeviceInfoRoomModel.Companion.DEVICE_TABLE_NAME

@Dao
interface IDeviceInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeviceInfo(deviceInfo: DeviceInfoRoomModel): Long

    @Query("DELETE FROM " + DEVICE_TABLE_NAME)
    suspend fun deleteAllDeviceInfo()

    @Query("select * from $DEVICE_TABLE_NAME")
    suspend fun getAllDeviceInfo(): List<DeviceInfoRoomModel>
}
