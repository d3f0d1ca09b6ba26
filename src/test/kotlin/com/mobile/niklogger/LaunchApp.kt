package com.mobile.niklogger

import android.graphics.Bitmap
import android.graphics.Canvas
import com.mobile.niklogger.di.RemoteDataModule
import com.mobile.niklogger.stubserver.DeviceInfoServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the stand-in readings server on loopback, points the app at
 * it, starts the app under Robolectric as Android does, waits out the splash and saves what the
 * screen shows to target/screenshot.png. Not a test: `mvn test` leaves it out by its name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

    @Test
    fun launch() {
        DeviceInfoServer(0).use { server ->
            System.setProperty(RemoteDataModule.SERVER_URL_PROPERTY, server.baseUrl())
            println("Readings server: ${server.baseUrl()}")
            val activity = startApp().get()
            waitUntil { activity.findViewById<android.view.View>(R.id.route_list_recycler_view) != null }
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screenshot.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot of the started app: ${file.absolutePath}")
        }
    }
}
