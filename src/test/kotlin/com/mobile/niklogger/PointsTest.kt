/*
 * Robolectric tests of the point list of route North, reached through openRoute. Each test seeds
 * the repositories, opens the route and waits for the expected rows. It then drives the toolbar
 * action, the row icons and the name and delete dialogs, and checks the list, the toasts or the
 * next screen. The default point All devices shows a bare count and has no edit or delete icons.
 */
package com.mobile.niklogger

import android.view.View
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.data.local.models.DeviceIdRoomModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PointsTest {
    private val list = R.id.point_list_recycler_view
    private val name = R.id.text_name_point

    /**
     * Text of the device counter in the row with the given point name.
     */
    private fun MainActivity.count(point: String) =
        row(list, name, point).findViewById<android.widget.TextView>(R.id.text_count_devices)!!.text.toString()

    private fun MainActivity.icon(point: String, id: Int) = row(list, name, point).findViewById<View>(id)!!

    @Test
    fun pointListShowsCountsAndOnlyOtherPointsCanBeEditedOrDeleted() {
        val repos = repositories()
        runBlocking {
            val routeId = repos.routeRepository.insertRoute("North")
            val stopId = repos.pointRepository.insertPoint("Stop 1", routeId)
            // One received and one not received device on Stop 1, so the counter below reads 1 /
            // 2.
            listOf("11" to true, "12" to false).forEach { (serial, received) ->
                repos.deviceDetailsRepository.insertDeviceDetails(DeviceDetailsRoomModel(
                    deviceId = DeviceIdRoomModel(serial, "ABC", "07", "ver.01"),
                    rssi = -70, status = 0, isReceived = received, pointId = stopId))
            }
        }
        val activity = openRoute("North")
        waitUntil { activity.rowTexts(list, name).size == 2 }

        // The default point shows a plain 0 with no slash, and neither icon.
        assertEquals("0", activity.count("All devices"))
        assertEquals(View.GONE, activity.icon("All devices", R.id.edit_image_button).visibility)
        assertEquals(View.GONE, activity.icon("All devices", R.id.delete_image_button).visibility)
        assertEquals("1 / 2", activity.count("Stop 1"))
        assertEquals(View.VISIBLE, activity.icon("Stop 1", R.id.edit_image_button).visibility)
        assertEquals(View.VISIBLE, activity.icon("Stop 1", R.id.delete_image_button).visibility)
    }

    @Test
    fun addRenameAndDeleteAPoint() {
        // Only the route is stored; All devices comes with it.
        runBlocking { repositories().routeRepository.insertRoute("North") }
        val activity = openRoute("North")

        activity.find<View>(R.id.action_add_point).performClick()
        ShadowLooper.idleMainLooper()
        enterName("Stop 1")
        // Rows are compared as sets because the order of new points is not asserted.
        waitUntil { activity.rowTexts(list, name).toSet() == setOf("All devices", "Stop 1") }

        activity.icon("Stop 1", R.id.edit_image_button).performClick()
        ShadowLooper.idleMainLooper()
        enterName("Stop 2")
        // Renaming replaces the row rather than adding one.
        waitUntil { activity.rowTexts(list, name).toSet() == setOf("All devices", "Stop 2") }

        activity.icon("Stop 2", R.id.delete_image_button).performClick()
        ShadowLooper.idleMainLooper()
        answerDelete(confirm = true)
        // After confirmation only the default point is left.
        waitUntil { activity.rowTexts(list, name) == listOf("All devices") }
    }

    @Test
    fun takenPointNamesAreRefusedOnAddAndRename() {
        runBlocking {
            val repos = repositories()
            val routeId = repos.routeRepository.insertRoute("North")
            repos.pointRepository.insertPoint("Stop 1", routeId)
            repos.pointRepository.insertPoint("Stop 2", routeId)
        }
        val activity = openRoute("North")
        waitUntil { activity.rowTexts(list, name).size == 3 }
        // The same refusal text is expected for both add and rename.
        val refused = activity.getString(R.string.incorrect_name_of_point)

        activity.find<View>(R.id.action_add_point).performClick()
        ShadowLooper.idleMainLooper()
        enterName("Stop 1")
        waitUntil { latestToast() == refused }

        // Clears the first toast so the next wait cannot pass on it.
        org.robolectric.shadows.ShadowToast.reset()
        activity.icon("Stop 2", R.id.edit_image_button).performClick()
        ShadowLooper.idleMainLooper()
        enterName("Stop 1")
        waitUntil { latestToast() == refused }
        // The refused rename leaves all three names unchanged.
        assertEquals(setOf("All devices", "Stop 1", "Stop 2"), activity.rowTexts(list, name).toSet())
    }

    @Test
    fun openAPointShowsItsDeviceList() {
        runBlocking { repositories().routeRepository.insertRoute("North") }
        val activity = openRoute("North")
        waitUntil { activity.rowTexts(list, name) == listOf("All devices") }

        activity.row(list, name, "All devices").performClick()
        waitUntil { activity.findViewById<View>(R.id.device_list_recycler_view) != null }
        // The move action is present on the default point's device list.
        assertNotNull(activity.findViewById<View>(R.id.action_move_to_point))
    }
}
