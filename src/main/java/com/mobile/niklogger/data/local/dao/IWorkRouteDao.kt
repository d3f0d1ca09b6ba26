/*
 * Declares the Room data-access interface for routes. It offers inserts, updates, and deletes by
 * row, by id or of all rows, single lookups by id or name, and route lists read once or observed
 * as a Flow.
 */
package com.mobile.niklogger.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mobile.niklogger.data.local.models.RouteRoomModel
import kotlinx.coroutines.flow.Flow

@Dao
interface IWorkRouteDao {

    /**
     * Returns the row id; a route with id 0 gets a newly generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRoute(route: RouteRoomModel): Long

    @Update
    suspend fun updateRoute(route: RouteRoomModel)

    @Delete
    suspend fun deleteRoute(route: RouteRoomModel)

    @Query("delete from ${RouteRoomModel.ROUTE_TABLE_NAME} where id = :routeId")
    suspend fun deleteRouteById(routeId: Long)

    @Query("select * from ${RouteRoomModel.ROUTE_TABLE_NAME} where id = :routeId")
    suspend fun getRouteById(routeId: Long): RouteRoomModel

    /**
     * Returns null when no route has that name; if several share it, Room returns the first row
     * the query yields.
     */
    @Query("select * from ${RouteRoomModel.ROUTE_TABLE_NAME} where name = :routeName")
    suspend fun getRouteByName(routeName: String): RouteRoomModel?

    @Query("select * from ${RouteRoomModel.ROUTE_TABLE_NAME}")
    fun getFlowAllRoutes(): Flow<List<RouteRoomModel>>

    @Query("select * from ${RouteRoomModel.ROUTE_TABLE_NAME}")
    suspend fun getAllRoutes(): List<RouteRoomModel>

    @Query("DELETE FROM " + RouteRoomModel.ROUTE_TABLE_NAME)
    suspend fun deleteAllRoutes()

    /**
     * Changes only the name column and leaves the rest of the row as it is.
     */
    @Query("UPDATE ${RouteRoomModel.ROUTE_TABLE_NAME} SET name = :name WHERE id = :routeId")
    suspend fun updateRouteName(
        routeId: Long, name: String
    )
}
