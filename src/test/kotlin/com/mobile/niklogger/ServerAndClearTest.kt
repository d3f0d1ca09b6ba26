/*
 * Checks the main menu's upload and clear actions against a DeviceInfoServer listening on the
 * loopback and against the app's own database. Each test seeds readings through the repositories
 * that repositories() takes from a created ForegroundWork, then starts the app, clicks a menu
 * item, and polls with waitUntil until the result toast appears. The @Before step must run before
 * startApp, because it points the app's uploads at this server through the system property named
 * by RemoteDataModule.SERVER_URL_PROPERTY. The @After step stops the server and removes the
 * property.
 */
package com.mobile.niklogger

import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.data.local.models.DeviceIdRoomModel
import com.mobile.niklogger.data.local.models.DeviceInfoRoomModel
import com.mobile.niklogger.di.RemoteDataModule
import com.mobile.niklogger.stubserver.DeviceInfoServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerAndClearTest {
    /**
     * Port 0 makes the system pick a free port, and baseUrl() reads back the one actually bound.
     */
    private val server = DeviceInfoServer(0)

    @Before
    fun pointTheAppAtTheServer() {
        System.setProperty(RemoteDataModule.SERVER_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopTheServer() {
        server.close()
        // Clearing the property keeps later tests in the same JVM from picking up the URL of a
        // server that is already stopped.
        System.clearProperty(RemoteDataModule.SERVER_URL_PROPERTY)
    }

    /**
     * The serial also goes into data, so that each reading built here is distinct.
     */
    private fun info(serial: String) =
        DeviceInfoRoomModel(DeviceIdRoomModel(serial, "KAM", "07", "ver.01"), data = "2C 2D $serial", dateUpdate = 1700000000)

    @Test
    fun sendToServerPostsEveryStoredReadingAndShowsTheOutcome() {
        val repos = repositories()
        // Readings are stored before startApp, so they are already in the database when the menu
        // item is clicked.
        runBlocking { listOf("11111111", "22222222").forEach { repos.deviceInfoRepository.insertDeviceInfo(info(it)) } }
        val activity = startApp().get()

        shadowOf(activity).clickMenuItem(R.id.action_send_to_server)
        // The upload runs off the main thread, so the test polls for the toast instead of checking
        // it once.
        waitUntil { latestToast() == activity.getString(R.string.upload_data_to_server) }
        // Comparing sets ignores the order of arrival. The two inserted readings must come back as
        // {"11111111", "22222222"}.
        assertEquals(setOf("11111111", "22222222"), server.readings().map { it["serial_number"].asString }.toSet())
    }

    @Test
    fun sendToAServerThatCannotBeReachedShowsTheConnectionError() {
        // Closing the server before the app starts leaves the property pointing at a port that
        // nothing listens on, so the upload fails to connect.
        server.close()
        runBlocking { repositories().deviceInfoRepository.insertDeviceInfo(info("11111111")) }
        val activity = startApp().get()

        shadowOf(activity).clickMenuItem(R.id.action_send_to_server)
        waitUntil { latestToast() == activity.getString(R.string.internet_connection_error) }
    }

    @Test
    fun clearReceivedDataResetsReadingsDevicesAndCounts() {
        val repos = repositories()
        val stop = runBlocking {
            val route = repos.routeRepository.insertRoute("North")
            val stop = repos.pointRepository.insertPoint("Stop 1", route)
            // Each counter that the clear must reset starts out non-zero: the stop's received
            // count is 1, and the device has status 3 and is marked received.
            repos.pointRepository.updatePoint(repos.pointRepository.getPointById(stop).copy(amountReceivedDevices = 1))
            repos.deviceInfoRepository.insertDeviceInfo(info("11111111"))
            val device = DeviceDetailsRoomModel(deviceId = DeviceIdRoomModel("11111111", "KAM", "07", "ver.01"),
                rssi = -70, status = 3, isReceived = true, pointId = stop)
            repos.deviceDetailsRepository.insertDeviceDetails(device)
            repos.deviceDetailsRepository.updateDeviceDetails(route, device)
            stop
        }
        val activity = startApp().get()

        shadowOf(activity).clickMenuItem(R.id.action_clear_all_device_info)
        waitUntil { latestToast() == activity.getString(R.string.result_action_clear_data) }
        runBlocking {
            assertTrue(repos.deviceInfoRepository.getAllDeviceInfo().isEmpty())
            // single() also requires that exactly one device row remains, so clearing resets the
            // device in place instead of deleting it.
            val left = repos.deviceDetailsRepository.getAllDeviceDetails().single()
            assertEquals(stop, left.pointId)
            assertEquals(0L, left.status)
            assertFalse(left.isReceived)
            assertTrue(repos.pointRepository.getAllPoints().all { it.amountReceivedDevices == 0L })
        }
    }
}
