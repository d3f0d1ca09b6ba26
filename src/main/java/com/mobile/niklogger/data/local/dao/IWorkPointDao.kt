/*
 * Declares the Room data-access interface for points, each belonging to a route through routeId.
 * Suspend methods do one-shot reads and writes. The Flow methods let callers observe a route's
 * points, their names or their device details, and Room re-emits them when the table changes.
 */
package com.mobile.niklogger.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.mobile.niklogger.data.local.models.PointRoomModel
import com.mobile.niklogger.data.local.models.PointWithAllDeviceDetailsRoomModel
import kotlinx.coroutines.flow.Flow

@Dao
interface IWorkPointDao {
    /**
     * Returns the row id; an id of 0 gets a newly generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPoint(point: PointRoomModel): Long

    @Update
    suspend fun updatePoint(point: PointRoomModel)

    /**
     * Rows are matched by primary key, so models whose id is not in the table are left out.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePointList(points: List<PointRoomModel>)

    @Delete
    suspend fun deletePoint(point: PointRoomModel)

    @Query("delete from ${PointRoomModel.POINT_TABLE_NAME} where id = :pointId")
    suspend fun deletePointById(pointId: Long)

    @Query("select * from ${PointRoomModel.POINT_TABLE_NAME} where id = :pointId")
    suspend fun getPointById(pointId: Long): PointRoomModel

    @Query("select * from ${PointRoomModel.POINT_TABLE_NAME} where name = :namePoint")
    fun getAllPointsNamedAllDevices(namePoint: String): Flow<List<PointRoomModel>>

    /**
     * Returns null when the route has no point with that name.
     */
    @Query("select * from ${PointRoomModel.POINT_TABLE_NAME} where routeId = :routeId AND name=:pointName")
    suspend fun getPointByRouteIdAndPointName(routeId: Long, pointName: String): PointRoomModel?

    @Query("select * from ${PointRoomModel.POINT_TABLE_NAME} where routeId = :routeId and isDefault = :isDefault")
    suspend fun getDefaultPointByRouteId(
        routeId: Long,
        isDefault: Boolean = true
    ): PointRoomModel

    /**
     * Runs the point query and Room's follow-up queries for the related rows in one transaction,
     * so each point and its device list are read consistently.
     */
    @Transaction
    @Query(
        "SELECT * FROM ${PointRoomModel.POINT_TABLE_NAME} WHERE routeId = :routeId"
    )
    fun getAllPointsWithDeviceDetails(routeId: Long): Flow<List<PointWithAllDeviceDetailsRoomModel>>

    @Query("select * from ${PointRoomModel.POINT_TABLE_NAME} where routeId = :routeId")
    fun getFlowAllPointsByRouteId(routeId: Long): Flow<List<PointRoomModel>>

    /**
     * Emits only the name column, over the same rows as getFlowAllPointsByRouteId.
     */
    @Query("select name from ${PointRoomModel.POINT_TABLE_NAME} where routeId = :routeId")
    fun getPointNameList(routeId: Long): Flow<List<String>>

    @Query("select * from ${PointRoomModel.POINT_TABLE_NAME} where routeId = :routeId")
    suspend fun getAllPointByRouteId(routeId: Long): List<PointRoomModel>

    @Query("select * from ${PointRoomModel.POINT_TABLE_NAME}")
    suspend fun getAllPoints(): List<PointRoomModel>

    @Query("DELETE FROM " + PointRoomModel.POINT_TABLE_NAME)
    suspend fun deleteAllPoints()

    @Query("Update ${PointRoomModel.POINT_TABLE_NAME} Set name = :name where id = :pointId")
    suspend fun updatePointName(pointId: Long, name: String)
}
