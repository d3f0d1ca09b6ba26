/*
 * Declares the Room database that holds route, point, device-details and device-info tables. Room
 * generates the concrete subclass and the bodies of the four abstract DAO getters. Callers obtain
 * DAOs only through those getters on a built instance.
 */
package com.mobile.niklogger.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.data.local.models.DeviceInfoRoomModel
import com.mobile.niklogger.data.local.models.PointRoomModel
import com.mobile.niklogger.data.local.models.RouteRoomModel
import com.mobile.niklogger.data.local.dao.IDeviceDetailsDao
import com.mobile.niklogger.data.local.dao.IDeviceInfoDao
import com.mobile.niklogger.data.local.dao.IWorkPointDao
import com.mobile.niklogger.data.local.dao.IWorkRouteDao

/**
 * The version is 1 and no schema JSON is exported. Any entity change therefore needs a version
 * bump and a migration or destructive fallback.
 */
@Database(
    entities = [RouteRoomModel::class, PointRoomModel::class, DeviceDetailsRoomModel::class, DeviceInfoRoomModel::class],
    version = 1,
    exportSchema = false
)
abstract class LoggerRoomDatabase : RoomDatabase() {
    abstract fun getWorkRouteDao(): IWorkRouteDao
    abstract fun getWorkPointDao(): IWorkPointDao
    abstract fun getDeviceDetailsDao(): IDeviceDetailsDao
    abstract fun getDeviceInfoDao(): IDeviceInfoDao

    companion object {
        /**
         * This is a compile-time constant, so code that builds the database can use it for the
         * file name.
         */
        const val DB_NAME = "route_database"
    }
}
