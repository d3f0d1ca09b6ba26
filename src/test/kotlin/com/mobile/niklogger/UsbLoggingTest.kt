/*
 * Runs USB logging end to end under Robolectric. It plugs a receiver into the shadow UsbManager,
 * presses play, answers the USB permission broadcast, and builds ForegroundWork by hand from the
 * intent the app tried to start, because Robolectric does not run started services itself.
 * Telegram bytes are then written to the shadow connection of UsbDeviceHelper.surfer, and the test
 * checks the stored reading, the device rows, the notification and the play icon. Each test
 * creates a new instance, so repos is a fresh service over the app's database.
 */
package com.mobile.niklogger

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import org.robolectric.RuntimeEnvironment
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.data.local.models.DeviceIdRoomModel
import com.mobile.niklogger.usb.UsbDeviceHelper
import com.mobile.niklogger.usb.service.ForegroundWork
import com.mobile.niklogger.usb.service.ServiceAction
import com.mobile.niklogger.usb.service.ServiceState
import com.mobile.niklogger.usb.service.getServiceState
import com.mobile.niklogger.usb.service.setServiceState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class UsbLoggingTest {
    private val app: android.app.Application = RuntimeEnvironment.getApplication()
    private val repos = repositories()

    /** The receiver: one interface with a bulk IN endpoint of 27-byte packets and a bulk OUT one. */
    private fun plugInReceiver() {
        val usbInterface = UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_CDC_DATA, 0, 0)
        // Endpoint 0x81 has the direction bit set and so is IN; 0x02 is OUT. The 27-byte packet
        // size means a 54-byte telegram takes two reads.
        usbInterface.setEndpoints(arrayOf(
            UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 27, 0),
            UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 27, 0)))
        val configuration = UsbConfiguration(1, "config", 0, 50).apply { setInterfaces(arrayOf(usbInterface)) }
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x0483, 0x5740, 0, 0, 0, "maker", "receiver", "1.0",
            arrayOf(configuration), "1", false, false, false, false, false)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String?) = "1"
            })
        // The second argument registers the device with permission already granted in the shadow
        // UsbManager.
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
    }

    /** Presses play and answers the permission request as Android does; returns the started service. */
    private fun startLogging(activity: MainActivity): ServiceController<ForegroundWork> {
        shadowOf(activity).clickMenuItem(R.id.action_play)
        // A user answers the permission dialog after the route has been marked active.
        waitUntil { runBlocking { repos.routeRepository.getAllRoutes() }.any { it.isActive } }
        // setPackage limits delivery to this app. The extra reports that the user granted the
        // permission.
        activity.sendBroadcast(Intent("com.mobile.niklogger.USB_PERMISSION").setPackage(app.packageName)
            .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        ShadowLooper.idleMainLooper()
        // nextStartedService returns the intent the app passed to startService, and that intent is
        // used to create the service and deliver start command 1.
        val started = shadowOf(app).nextStartedService
        assertEquals(ServiceAction.START.name, started.action)
        val service = Robolectric.buildService(ForegroundWork::class.java, started).create().startCommand(0, 1)
        waitUntil { latestToast() == app.getString(R.string.result_action_start_listening_surfer) }
        return service
    }

    private fun receiverConnection() =
        shadowOf(ReflectionHelpers.getField<UsbDeviceConnection>(UsbDeviceHelper.surfer, "deviceConnection"))

    /** The icon of the play item that the action bar shows. */
    private fun playIcon(activity: MainActivity): Int {
        ShadowLooper.idleMainLooper()
        // Idling first lets a pending menu refresh land. The action bar shows the item as a
        // TextView whose left compound drawable is the icon, and createdFromResId names the
        // drawable it came from.
        return shadowOf(activity.find<android.widget.TextView>(R.id.action_play).compoundDrawables[0]).createdFromResId
    }

    @Test
    fun playStartsLoggingOnTheOpenedRouteAndPressingAgainStopsIt() {
        // The route is inserted before openRoute, which waits for it to appear in the route list.
        val routeId = runBlocking { repos.routeRepository.insertRoute("North") }
        plugInReceiver()
        val activity = openRoute("North")
        assertEquals(R.drawable.ic_baseline_play_arrow_24, playIcon(activity))

        val service = startLogging(activity)
        assertTrue(runBlocking { repos.routeRepository.getRouteById(routeId) }!!.isActive)
        assertEquals(ServiceState.STARTED, getServiceState(app))
        assertEquals(R.drawable.ic_baseline_stop_24, playIcon(activity))

        // Once logging runs, the same menu item stops it. Its STOP intent goes to the same service
        // controller as start command 2.
        shadowOf(activity).clickMenuItem(R.id.action_play)
        val stop = shadowOf(app).nextStartedService
        assertEquals(ServiceAction.STOP.name, stop.action)
        service.withIntent(stop).startCommand(0, 2)
        waitUntil { latestToast() == app.getString(R.string.result_action_stop_listening_surfer) }
        assertFalse(runBlocking { repos.routeRepository.getRouteById(routeId) }!!.isActive)
        assertEquals(ServiceState.STOPPED, getServiceState(app))
        // isStoppedBySelf means the service ended itself with stopSelf and was not stopped from
        // outside.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals(R.drawable.ic_baseline_play_arrow_24, playIcon(activity))
    }

    @Test
    fun playWithoutAReceiverShowsThePermissionFailure() {
        runBlocking { repos.routeRepository.insertRoute("North") }
        val activity = openRoute("North")
        shadowOf(activity).clickMenuItem(R.id.action_play)
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.permission_fail), latestToast())
        // With no receiver plugged in, no service intent may be sent at all.
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun detachingTheReceiverStopsTheService() {
        runBlocking { repos.routeRepository.insertRoute("North") }
        plugInReceiver()
        val service = startLogging(openRoute("North"))
        // The detach broadcast alone, with no device attached to it, must make the running service
        // stop itself.
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED))
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun telegramsFromTheReceiverAreStoredAppliedToTheRouteAndCounted() {
        val (routeId, stopId) = runBlocking {
            val routeId = repos.routeRepository.insertRoute("North")
            val stopId = repos.pointRepository.insertPoint("Stop 1", routeId)
            // The route's one expected device starts out not received, with status 0, on stop 1.
            repos.deviceDetailsRepository.insertDeviceDetails(DeviceDetailsRoomModel(
                deviceId = DeviceIdRoomModel("12345678", "KAM", "07", "ver.01"),
                rssi = 0, status = 0, isReceived = false, pointId = stopId))
            routeId to stopId
        }
        plugInReceiver()
        startLogging(openRoute("North"))

        // One telegram of 54 bytes arrives as two packets of 27.
        val bytes = telegram("12345678", "KAM", version = 1, type = 7, status = 0, rssi = -70)
        // Both halves go through the shadow connection in turn, so the telegram must be
        // reassembled across two reads before it is stored.
        receiverConnection().writeIncomingData(bytes.copyOfRange(0, 27))
        receiverConnection().writeIncomingData(bytes.copyOfRange(27, 54))

        waitUntil { runBlocking { repos.deviceInfoRepository.getAllDeviceInfo() }.isNotEmpty() }
        val reading = runBlocking { repos.deviceInfoRepository.getAllDeviceInfo() }.single()
        assertEquals(DeviceIdRoomModel("12345678", "KAM", "07", "ver.01"), reading.deviceId)

        waitUntil { runBlocking { repos.deviceDetailsRepository.getAllDeviceDetailsByPointId(stopId) }.single().isReceived }
        // Besides marking the row on stop 1 received, the reading must add a row with RSSI -70 on
        // the route's default point.
        val defaultPoint = runBlocking { repos.pointRepository.getDefaultPointByRouteId(routeId) }!!
        val onDefault = runBlocking { repos.deviceDetailsRepository.getAllDeviceDetailsByPointId(defaultPoint.id) }.single()
        assertEquals(-70, onDefault.rssi)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Notification 1551's text must reach "1 / 1" once the route's single device has been
        // received.
        waitUntil { notifications.getNotification(1551)?.extras?.getCharSequence("android.text")?.toString() == "1 / 1" }
    }

    @Test
    fun theRouteLeftActiveIsRestoredAtStart() {
        // Saving an active route and STARTED as the service state before launch reproduces an app
        // reopened while logging.
        val routeId = runBlocking { repos.routeRepository.insertRoute("North").also { repos.routeRepository.activateRoute(it) } }
        setServiceState(app, ServiceState.STARTED)
        val activity = startApp().get()

        shadowOf(activity).clickMenuItem(R.id.action_play)
        // Pressing play now stops logging: the route becomes inactive and a STOP intent is sent.
        // This shows the activity took the saved STARTED state at launch.
        waitUntil { runBlocking { !repos.routeRepository.getRouteById(routeId)!!.isActive } }
        assertEquals(ServiceAction.STOP.name, shadowOf(app).nextStartedService.action)
    }
}
