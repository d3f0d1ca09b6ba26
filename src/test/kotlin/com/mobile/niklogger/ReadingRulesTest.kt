/*
 * Checks updateDeviceDetails, the call through which a reading reaches a route. The device's
 * records elsewhere on the route are marked received with the new status. The default point gets
 * the reading once and has it updated after that. A route with no points stores nothing. Each test
 * builds its own route through the repositories.
 */
package com.mobile.niklogger

import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.data.local.models.DeviceIdRoomModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How DeviceDetailsRepository.updateDeviceDetails applies a reading to the active route. */
@RunWith(RobolectricTestRunner::class)
class ReadingRulesTest {
    private val repos = repositories()
    private val devices = repos.deviceDetailsRepository
    private val id = DeviceIdRoomModel("12345678", "KAM", "07", "ver.01")
    /**
     * pointId is 0 because updateDeviceDetails chooses the point.
     */
    private fun reading(rssi: Int, status: Long = 0) =
        DeviceDetailsRoomModel(deviceId = id, rssi = rssi, status = status, isReceived = true, pointId = 0)

    @Test
    fun aDeviceNotYetOnTheDefaultPointIsMarkedReceivedAndAddedThere() = runBlocking {
        val route = repos.routeRepository.insertRoute("North")
        val stop = repos.pointRepository.insertPoint("Stop 1", route)
        val defaultPoint = repos.pointRepository.getDefaultPointByRouteId(route)!!.id
        // Not received, rssi 0, stored on Stop 1 only.
        devices.insertDeviceDetails(reading(0).copy(isReceived = false, pointId = stop))

        devices.updateDeviceDetails(route, reading(-80, status = 5))

        val onStop = devices.getAllDeviceDetailsByPointId(stop).single()
        assertTrue(onStop.isReceived)
        // Reading -80 with status 5: the Stop 1 record becomes received with status 5, and the
        // default point gets a new record with rssi -80.
        assertEquals(5L, onStop.status)
        val onDefault = devices.getAllDeviceDetailsByPointId(defaultPoint).single()
        assertEquals(-80, onDefault.rssi)
        assertEquals(id, onDefault.deviceId)
    }

    @Test
    fun aDeviceAlreadyOnTheDefaultPointGetsTheNewRssiWithoutADuplicate() = runBlocking {
        val route = repos.routeRepository.insertRoute("North")
        val defaultPoint = repos.pointRepository.getDefaultPointByRouteId(route)!!.id
        devices.updateDeviceDetails(route, reading(-90))
        devices.updateDeviceDetails(route, reading(-60))

        // Readings of -90 then -60 leave one record holding -60.
        assertEquals(listOf(-60), devices.getAllDeviceDetailsByPointId(defaultPoint).map { it.rssi })
    }

    @Test
    fun aRouteWithoutPointsStoresNothing() = runBlocking {
        val route = repos.routeRepository.insertRoute("North")
        // Deleting the default point leaves the route with no points at all.
        repos.pointRepository.deletePointById(repos.pointRepository.getDefaultPointByRouteId(route)!!.id)

        devices.updateDeviceDetails(route, reading(-60))

        assertTrue(devices.getAllDeviceDetails().isEmpty())
    }
}
