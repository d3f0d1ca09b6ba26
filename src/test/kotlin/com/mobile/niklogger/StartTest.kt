/*
 * Checks the start-up sequence and the bottom-navigation tabs of MainActivity under Robolectric.
 * Only looper time is advanced, so the splash timing is asserted with exact delays.
 */
package com.mobile.niklogger

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashThenTabsWithRouteList() {
        // setup() runs the activity through create, start and resume without advancing the clock,
        // so only the splash is shown.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.please_wait),
            activity.find<TextView>(R.id.pleaseWaitTextView).text.toString())
        assertNull(activity.findViewById<View>(R.id.bottom_nav))

        // At 500 ms the splash is still up. After a further 600 ms, 1100 ms in all, it is gone,
        // which is the delay startApp waits.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertNull(activity.findViewById<View>(R.id.bottom_nav))

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertNull(activity.findViewById<View>(R.id.pleaseWaitTextView))
        assertNotNull(activity.findViewById<BottomNavigationView>(R.id.bottom_nav))
        assertNotNull(activity.findViewById<RecyclerView>(R.id.route_list_recycler_view))
    }

    @Test
    fun bottomNavigationSwitchesTabs() {
        val activity = startApp().get()
        val bottomNav = activity.find<BottomNavigationView>(R.id.bottom_nav)

        // Setting selectedItemId switches the tab as a tap would. Idling the looper lets the
        // resulting fragment change complete before the views are looked up.
        bottomNav.selectedItemId = R.id.profile_nav_graph
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.tab_profile), activity.find<TextView>(R.id.textView).text.toString())
        assertNull(activity.findViewById<View>(R.id.route_list_recycler_view))

        bottomNav.selectedItemId = R.id.settings_nav_graph
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.tab_settings), activity.find<TextView>(R.id.textView).text.toString())

        bottomNav.selectedItemId = R.id.map_nav_graph
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.findViewById<View>(R.id.route_list_recycler_view))
    }
}
