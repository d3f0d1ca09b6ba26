/*
 * Robolectric tests of the route list, the first screen after startApp. Each test seeds or enters
 * routes and waits for the rows. It then checks the colours, the add, rename and delete dialogs
 * with their refusals, and which route may be opened. Route rows use the same text id
 * text_name_point as point rows, so one name field serves every lookup.
 */
package com.mobile.niklogger

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.cardview.widget.CardView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    private val list = R.id.route_list_recycler_view
    private val name = R.id.text_name_point

    /**
     * Opens the add dialog from the toolbar action and enters the name there.
     */
    private fun MainActivity.addRoute(routeName: String) {
        find<View>(R.id.action_add_route).performClick()
        ShadowLooper.idleMainLooper()
        enterName(routeName)
    }

    private fun startWithNorthAndActiveSouth(): MainActivity {
        val repos = repositories()
        runBlocking {
            repos.routeRepository.insertRoute("North")
            // insertRoute returns the new id, which is used to activate South; North stays
            // inactive.
            repos.routeRepository.activateRoute(repos.routeRepository.insertRoute("South"))
        }
        val activity = startApp().get()
        waitUntil { activity.rowTexts(list, name).size == 2 }
        return activity
    }

    @Test
    fun routeListShowsEveryRouteWithTheActiveOneInItsColour() {
        val activity = startWithNorthAndActiveSouth()

        fun colourOf(route: String) =
            (activity.row(list, name, route).findViewById<CardView>(R.id.card_view_route)!!.background as ColorDrawable).color
        // An inactive route uses the point_list colour and the active one the category colour.
        assertEquals(activity.getColor(R.color.point_list), colourOf("North"))
        assertEquals(activity.getColor(R.color.category), colourOf("South"))
    }

    @Test
    fun addRouteStoresItWithItsDefaultPointAndRefusesATakenName() {
        val activity = startApp().get()
        activity.addRoute("North")
        waitUntil { activity.rowTexts(list, name) == listOf("North") }

        val repos = repositories()
        val route = runBlocking { repos.routeRepository.getRouteByName("North") }!!
        val points = runBlocking { repos.pointRepository.getAllPointByRouteId(route.id) }
        // Adding through the screen also stores the default point All devices, marked isDefault.
        assertEquals(listOf("All devices"), points.map { it.name })
        assertTrue(points.single().isDefault)

        activity.addRoute("North")
        // A taken name is refused with a toast, and the repository still holds one route.
        waitUntil { latestToast() == activity.getString(R.string.incorrect_name_of_route) }
        assertEquals(1, runBlocking { repos.routeRepository.getAllRoutes() }.size)
    }

    @Test
    fun blankRouteNameKeepsTheDialogOpenWithAnError() {
        val activity = startApp().get()
        activity.find<View>(R.id.action_add_route).performClick()
        ShadowLooper.idleMainLooper()
        // Three spaces count as empty: the dialog stays open, shows the empty_name error and
        // stores nothing.
        val dialog = enterName("   ")

        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.empty_name),
            dialog.findViewById<android.widget.EditText>(R.id.edit_text_name_of)!!.error.toString())
        assertTrue(runBlocking { repositories().routeRepository.getAllRoutes() }.isEmpty())
    }

    @Test
    fun renameRouteShowsTheOldNameAndRefusesATakenName() {
        runBlocking { repositories().routeRepository.run { insertRoute("North"); insertRoute("South") } }
        val activity = startApp().get()
        waitUntil { activity.rowTexts(list, name).size == 2 }

        activity.row(list, name, "North").findViewById<View>(R.id.edit_image_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The rename dialog starts with the current name.
        assertEquals("North", dialog.findViewById<android.widget.EditText>(R.id.edit_text_name_of)!!.text.toString())
        enterName("East")
        waitUntil { activity.rowTexts(list, name).toSet() == setOf("East", "South") }

        activity.row(list, name, "East").findViewById<View>(R.id.edit_image_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        enterName("South")
        waitUntil { latestToast() == activity.getString(R.string.incorrect_name_of_route) }
        // The refused rename leaves both names as they were.
        assertEquals(setOf("East", "South"), activity.rowTexts(list, name).toSet())
    }

    @Test
    fun deleteRouteAsksFirstAndCancelKeepsIt() {
        runBlocking { repositories().routeRepository.insertRoute("North") }
        val activity = startApp().get()
        waitUntil { activity.rowTexts(list, name) == listOf("North") }

        activity.row(list, name, "North").findViewById<View>(R.id.delete_image_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Cancelling keeps the route in the repository.
        answerDelete(confirm = false)
        assertNotNull(runBlocking { repositories().routeRepository.getRouteByName("North") })

        activity.row(list, name, "North").findViewById<View>(R.id.delete_image_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        answerDelete(confirm = true)
        // Confirming removes the route from both the screen and the repository.
        waitUntil { activity.rowTexts(list, name).isEmpty() }
        assertNull(runBlocking { repositories().routeRepository.getRouteByName("North") })
    }

    @Test
    fun openRouteShowsItsPointsUnlessAnotherRouteIsActive() {
        val activity = startWithNorthAndActiveSouth()

        activity.row(list, name, "North").performClick()
        ShadowLooper.idleMainLooper()
        // Tapping an inactive route while another is active shows route_already_active and stays
        // on the route list.
        assertEquals(activity.getString(R.string.route_already_active), latestToast())
        assertNotNull(activity.findViewById<View>(list))

        // The next button of the active route opens its point list.
        activity.row(list, name, "South").findViewById<View>(R.id.next_image_view_button)!!.performClick()
        waitUntil { activity.findViewById<View>(R.id.point_list_recycler_view) != null }
        waitUntil { activity.rowTexts(R.id.point_list_recycler_view, name) == listOf("All devices") }
        // The route list is gone once the point list shows.
        assertFalse(activity.findViewById<View>(list) != null)
    }
}
