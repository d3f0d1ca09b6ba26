/*
 * Checks the rules behind the route, point and device screens directly on the repositories and
 * RouteViewModel, without opening a screen. Refused inserts return 0 rather than throwing, and
 * each new route gets a default point All devices. Copying to a point removes the devices from the
 * source. Clearing resets readings but keeps the records. Once a route is active, RouteViewModel
 * allows entering only that route.
 */
package com.mobile.niklogger

import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.data.local.models.DeviceIdRoomModel
import com.mobile.niklogger.presentation.screens.tabs.map.route.RouteViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the route, point and device screens rest on, through the app's repositories. */
@RunWith(RobolectricTestRunner::class)
class MapRulesTest {
    private val repos = repositories()
    private val routes = repos.routeRepository
    private val points = repos.pointRepository
    private val devices = repos.deviceDetailsRepository

    private fun device(serial: String, pointId: Long, status: Long = 0, received: Boolean = false) =
        DeviceDetailsRoomModel(deviceId = DeviceIdRoomModel(serial, "KAM", "07", "ver.01"),
            rssi = -70, status = status, isReceived = received, pointId = pointId)

    @Test
    fun insertRouteAddsTheDefaultPointAndRefusesATakenName() = runBlocking {
        val id = routes.insertRoute("North")
        assertTrue(id > 0)
        // A taken name returns 0 and stores no second row, which the count below confirms.
        assertEquals(0L, routes.insertRoute("North"))
        assertEquals(1, routes.getAllRoutes().size)
        // insertRoute itself creates the default point.
        assertEquals(listOf("All devices"), points.getAllPointByRouteId(id).map { it.name })
    }

    @Test
    fun insertPointMarksOnlyTheDefaultNameAndKeepsNamesUniquePerRoute() = runBlocking {
        val north = routes.insertRoute("North")
        val south = routes.insertRoute("South")
        assertTrue(points.getDefaultPointByRouteId(north)!!.isDefault)

        val stop = points.insertPoint("Stop 1", north)
        assertFalse(points.getPointById(stop).isDefault)
        // Names are unique within a route only: the same name is accepted on South, while a
        // routeId of 0 is refused.
        assertEquals(0L, points.insertPoint("Stop 1", north))
        assertTrue(points.insertPoint("Stop 1", south) > 0)
        assertEquals(0L, points.insertPoint("Stop 9", 0L))
    }

    @Test
    fun copyMovesDevicesAndDropsThoseAlreadyAtTheDestination() = runBlocking {
        val route = routes.insertRoute("North")
        val source = points.getDefaultPointByRouteId(route)!!.id
        val destination = points.insertPoint("Stop 1", route)
        devices.insertDeviceDetails(device("1", source))
        devices.insertDeviceDetails(device("2", source))
        // Serial 2 exists on both points, so the copy meets a duplicate.
        devices.insertDeviceDetails(device("2", destination))

        devices.copyAllDeviceDetailsToPoint(source, destination)

        assertTrue(devices.getAllDeviceDetailsByPointId(source).isEmpty())
        // Each serial ends up once on the destination and none stay on the source; the list is
        // sorted because the query order is not asserted.
        assertEquals(listOf("1", "2"), devices.getAllDeviceDetailsByPointId(destination).map { it.deviceId.serialNo }.sorted())
    }

    @Test
    fun clearAllDeviceDetailsResetsStatusAndReceivedButKeepsTheRecords() = runBlocking {
        val route = routes.insertRoute("North")
        val stop = points.insertPoint("Stop 1", route)
        devices.insertDeviceDetails(device("1", stop, status = 3, received = true))

        devices.clearAllDeviceDetails()

        val kept = devices.getAllDeviceDetails().single()
        assertEquals(0L, kept.status)
        assertFalse(kept.isReceived)
        // Status and the received flag are reset, but the record keeps its point.
        assertEquals(stop, kept.pointId)
    }

    @Test
    fun navigationIntoARouteIsAllowedOnlyToTheActiveOneWhileOneIsActive() {
        val north = runBlocking { routes.insertRoute("North") }
        val south = runBlocking { routes.insertRoute("South") }
        val viewModel = RouteViewModel(repos.resourcesProvider, routes)
        // Before routeLive has delivered any routes, navigation is refused.
        assertFalse(viewModel.isValidNavigateIntoRoute(north))

        // The observer lets routeLive receive the stored routes; the test then waits for both.
        viewModel.routeLive.observeForever { }
        waitUntil { viewModel.routeLive.value?.size == 2 }
        // With no active route, any route may be opened.
        assertTrue(viewModel.isValidNavigateIntoRoute(north))

        runBlocking { routes.activateRoute(south) }
        waitUntil { viewModel.routeLive.value?.any { it.isActive } == true }
        assertTrue(viewModel.isValidNavigateIntoRoute(south))
        // Once South is active, only South may be opened.
        assertFalse(viewModel.isValidNavigateIntoRoute(north))
    }
}
