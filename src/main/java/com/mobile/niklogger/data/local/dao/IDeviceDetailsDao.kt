/*
 * Declares the Room data-access interface for the device details table, whose rows tie one reading
 * of a device (signal strength, status, received flag) to a point through pointId. Callers insert
 * or replace rows, update them by primary key, and delete by row, id, point or all. Reads come
 * back once, or as a Flow that Room re-emits after the table changes.
 */
package com.mobile.niklogger.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel.Companion.DEVICE_TABLE_NAME
import kotlinx.coroutines.flow.Flow

@Dao
interface IDeviceDetailsDao {

    /**
     * Returns the new row id; a model whose id is 0 gets a freshly generated key, so REPLACE only
     * overwrites a row when an existing non-zero id is passed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeviceDetails(device: DeviceDetailsRoomModel): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDeviceDetails(device: DeviceDetailsRoomModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDeviceDetailsList(deviceDetailsList: List<DeviceDetailsRoomModel>)

    @Delete
    suspend fun deleteDeviceDetails(device: DeviceDetailsRoomModel)

    @Query("delete from ${DEVICE_TABLE_NAME} where id = :deviceDetailsId")
    suspend fun deleteDeviceDetailsById(deviceDetailsId: Long)

    @Query("DELETE FROM " + DEVICE_TABLE_NAME)
    suspend fun deleteAllDeviceDetails()

    @Query("DELETE FROM $DEVICE_TABLE_NAME WHERE pointId=:pointId")
    suspend fun deleteAllDeviceDetailsByPointId(pointId: Long)

    @Query("select * from ${DEVICE_TABLE_NAME} where pointId in (:pointId)")
    fun getFlowAllDeviceDetailsByPointId(vararg pointId: Long): Flow<List<DeviceDetailsRoomModel>>

    /**
     * Matches on the four columns that the embedded device id flattens into this table.
     */
    @Query("select * from ${DEVICE_TABLE_NAME} where serialNo = :serialNo and manufacture = :manufacture and type = :type and version = :version")
    suspend fun getAllDeviceDetailsByDeviceId(
        serialNo: String,
        manufacture: String,
        type: String,
        version: String
    ): List<DeviceDetailsRoomModel>

    @Query("select * from ${DEVICE_TABLE_NAME} where pointId in (:pointId)")
    suspend fun getAllDeviceDetailsByPointId(pointId: LongArray): List<DeviceDetailsRoomModel>

    @Query("select * from $DEVICE_TABLE_NAME")
    suspend fun getAllDeviceDetails(): List<DeviceDetailsRoomModel>
}
