/*
 * Robolectric tests of the device list of route North. Each test first calls routeWithReadings,
 * which stores the route, a point Stop 1 and any readings, and records routeId and stopId for
 * later steps. openPoint then walks from the route screen into one point and waits for the device
 * list. Readings passed to routeWithReadings go through updateDeviceDetails and so appear under
 * the default point All devices, while tests that need a device on Stop 1 insert it directly. The
 * checks cover row content, the details dialog, deletion and moving devices.
 */
package com.mobile.niklogger

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.data.local.models.DeviceIdRoomModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    private val list = R.id.device_list_recycler_view
    private val serial = R.id.text_device_number
    private val repos = repositories()
    /**
     * Both ids stay 0 until routeWithReadings runs, so it must be called before stopId is used.
     */
    private var routeId = 0L
    private var stopId = 0L

    /** A route "North" with a point "Stop 1"; readings of [devices] reach it as the service applies them. */
    private fun routeWithReadings(vararg devices: DeviceDetailsRoomModel) = runBlocking {
        routeId = repos.routeRepository.insertRoute("North")
        stopId = repos.pointRepository.insertPoint("Stop 1", routeId)
        // Passing routeId lets updateDeviceDetails place each reading on the route's default
        // point, where All devices shows it.
        devices.forEach { repos.deviceDetailsRepository.updateDeviceDetails(routeId, it) }
    }

    /**
     * pointId is 0 because updateDeviceDetails chooses the point; direct inserts replace it with
     * copy(pointId = stopId).
     */
    private fun reading(serialNo: String, rssi: Int, status: Long = 0) = DeviceDetailsRoomModel(
        deviceId = DeviceIdRoomModel(serialNo, "KAM", "07", "ver.01"),
        rssi = rssi, status = status, isReceived = true, pointId = 0)

    private fun openPoint(point: String): MainActivity {
        // Works only for the route named North, the one routeWithReadings creates.
        val activity = openRoute("North")
        waitUntil { activity.rowTexts(R.id.point_list_recycler_view, R.id.text_name_point).contains(point) }
        activity.row(R.id.point_list_recycler_view, R.id.text_name_point, point).performClick()
        waitUntil { activity.findViewById<View>(list) != null }
        return activity
    }

    @Test
    fun deviceRowsShowIdSignalErrorAndReceivedColour() {
        // Worked values: rssi -70 shows three bars and -90 shows one bar; status 4 shows the error
        // icon and status 0 hides it.
        routeWithReadings(reading("12345678", -70), reading("87654321", -90, status = 4))
        val activity = openPoint("All devices")
        waitUntil { activity.rowTexts(list, serial).size == 2 }

        val good = activity.row(list, serial, "SN: 12345678")
        assertEquals("KAM", good.findViewById<TextView>(R.id.text_manufacture_name)!!.text.toString())
        assertEquals("(type = 07)", good.findViewById<TextView>(R.id.text_type_meter)!!.text.toString())
        assertEquals(R.drawable.signal_rssi_3_bar,
            shadowOf(good.findViewById<ImageView>(R.id.image_signal_rssi)!!.drawable).createdFromResId)
        assertEquals(View.GONE, good.findViewById<View>(R.id.image_error)!!.visibility)
        assertEquals(activity.getColor(R.color.color_item_received_device),
            (good.findViewById<CardView>(R.id.card_view_device)!!.background as ColorDrawable).color)

        val faulty = activity.row(list, serial, "SN: 87654321")
        assertEquals(R.drawable.signal_rssi_1_bar,
            shadowOf(faulty.findViewById<ImageView>(R.id.image_signal_rssi)!!.drawable).createdFromResId)
        assertEquals(View.VISIBLE, faulty.findViewById<View>(R.id.image_error)!!.visibility)
    }

    @Test
    fun notReceivedDeviceHasItsOwnColour() {
        routeWithReadings()
        runBlocking {
            // Stored straight on Stop 1 as not received, without going through
            // updateDeviceDetails, so it appears only on that point.
            repos.deviceDetailsRepository.insertDeviceDetails(reading("11111111", -60).copy(isReceived = false, pointId = stopId))
        }
        val activity = openPoint("Stop 1")
        waitUntil { activity.rowTexts(list, serial) == listOf("SN: 11111111") }
        val row = activity.row(list, serial, "SN: 11111111")
        assertEquals(activity.getColor(R.color.color_item_no_received_device),
            (row.findViewById<CardView>(R.id.card_view_device)!!.background as ColorDrawable).color)
        // An rssi of -60 shows four bars.
        assertEquals(R.drawable.signal_rssi_4_bar,
            shadowOf(row.findViewById<ImageView>(R.id.image_signal_rssi)!!.drawable).createdFromResId)
    }

    @Test
    fun tappingADeviceShowsItsDetails() {
        routeWithReadings(reading("12345678", -70, status = 2))
        val activity = openPoint("All devices")
        waitUntil { activity.rowTexts(list, serial).size == 1 }

        activity.row(list, serial, "SN: 12345678").performClick()
        // Runs pending main-thread work so the details dialog is showing before it is read.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        fun text(id: Int) = dialog.findViewById<TextView>(id)!!.text.toString()
        assertEquals("Serial No: 12345678", text(R.id.text_device_serial_number))
        assertEquals("Type: 07", text(R.id.text_device_type))
        assertEquals("Manufacture: KAM", text(R.id.text_device_manufacture))
        assertEquals("Version: ver.01", text(R.id.text_device_version))
        assertEquals("Error: 2", text(R.id.text_device_error))
        assertEquals("RSSI: -70", text(R.id.text_device_rssi))

        // Leaving the app with the dialog open writes its arguments to a parcel.
        val state = android.os.Bundle()
        // No assertion follows: the test fails only if saving the state or writing the bundle
        // throws.
        android.app.Instrumentation().callActivityOnSaveInstanceState(activity, state)
        android.os.Parcel.obtain().writeBundle(state)
    }

    @Test
    fun deleteADeviceAfterConfirming() {
        routeWithReadings(reading("12345678", -70), reading("87654321", -70))
        val activity = openPoint("All devices")
        waitUntil { activity.rowTexts(list, serial).size == 2 }

        // The delete button inside the row starts the deletion; answerDelete then confirms it.
        activity.row(list, serial, "SN: 12345678").findViewById<View>(R.id.delete_image_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        answerDelete(confirm = true)
        waitUntil { activity.rowTexts(list, serial) == listOf("SN: 87654321") }
    }

    @Test
    fun devicesOfTheDefaultPointMoveToAnotherPointOfTheRoute() {
        routeWithReadings(reading("12345678", -70), reading("87654321", -70))
        // Stop 2 gives the move dialog a second target besides Stop 1.
        runBlocking { repos.pointRepository.insertPoint("Stop 2", routeId) }
        val activity = openPoint("All devices")
        waitUntil { activity.rowTexts(list, serial).size == 2 }

        activity.find<View>(R.id.action_move_to_point).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        val names = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        // The dialog offers only the route's other points, in the order Stop 1, Stop 2, without
        // All devices.
        assertEquals(listOf("Stop 1", "Stop 2"), names)
        // Choosing index 0 moves every device to Stop 1.
        dialog.listView.setItemChecked(0, true)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { activity.rowTexts(list, serial).isEmpty() }
        // Both readings now belong to stopId, and the default point's list is empty.
        val moved = runBlocking { repos.deviceDetailsRepository.getAllDeviceDetailsByPointId(stopId) }
        assertEquals(setOf("12345678", "87654321"), moved.map { it.deviceId.serialNo }.toSet())
    }

    @Test
    fun otherPointsOfferNoMove() {
        routeWithReadings()
        runBlocking { repos.deviceDetailsRepository.insertDeviceDetails(reading("11111111", -60).copy(pointId = stopId)) }
        val activity = openPoint("Stop 1")
        waitUntil { activity.rowTexts(list, serial).size == 1 }
        // May be null or a dialog from an earlier step; only identity is compared.
        val before = ShadowDialog.getLatestDialog()

        activity.find<View>(R.id.action_move_to_point).performClick()
        ShadowLooper.idleMainLooper()
        // The same instance means the move action opened no new dialog on a point other than the
        // default.
        assertTrue(ShadowDialog.getLatestDialog() === before)
    }
}
