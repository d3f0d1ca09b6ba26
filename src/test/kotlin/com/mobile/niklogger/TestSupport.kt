package com.mobile.niklogger

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper and gives Room's background threads time until [condition] holds.
 */
fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** Starts the app as Android does and waits out the splash screen. */
fun startApp(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
    return controller
}

/** A recycler view's rows on screen. */
fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

/** A view that must be on screen. */
fun <T : View> android.app.Activity.find(id: Int): T = findViewById<T>(id)!!

/** The app's own repositories as Hilt injects them, taken from a created ForegroundWork. */
fun repositories(): com.mobile.niklogger.usb.service.ForegroundWork =
    Robolectric.buildService(com.mobile.niklogger.usb.service.ForegroundWork::class.java).create().get()

/** The text of the TextView [id] in each row of the recycler view [listId]. */
fun android.app.Activity.rowTexts(listId: Int, id: Int): List<String> =
    find<RecyclerView>(listId).rows().map { it.findViewById<android.widget.TextView>(id)!!.text.toString() }

/** The row of the recycler view [listId] whose TextView [id] shows [text]. */
fun android.app.Activity.row(listId: Int, id: Int, text: String): View =
    find<RecyclerView>(listId).rows().first { it.findViewById<android.widget.TextView>(id)!!.text.toString() == text }

/** Types [name] into the open EnterNameDialog and confirms it. */
fun enterName(name: String): androidx.appcompat.app.AlertDialog {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    dialog.findViewById<android.widget.EditText>(R.id.edit_text_name_of)!!.setText(name)
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    ShadowLooper.idleMainLooper()
    return dialog
}

/** Answers the open ConfirmDeleteDialog. */
fun answerDelete(confirm: Boolean) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    dialog.getButton(if (confirm) android.content.DialogInterface.BUTTON_POSITIVE else android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
    ShadowLooper.idleMainLooper()
}

fun latestToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

/** Starts the app and opens the route [routeName] from the route list. */
fun openRoute(routeName: String): MainActivity {
    val activity = startApp().get()
    waitUntil { activity.rowTexts(R.id.route_list_recycler_view, R.id.text_name_point).contains(routeName) }
    activity.row(R.id.route_list_recycler_view, R.id.text_name_point, routeName).performClick()
    waitUntil { activity.findViewById<View>(R.id.point_list_recycler_view) != null }
    return activity
}

/**
 * A wM-Bus telegram as the receiver sends it: header, its CRC, data blocks of 16 bytes each with
 * a CRC (the last one shorter), then the RSSI byte. CRCs follow CommonUtils.calculateCheckSum16.
 */
fun telegram(serial: String, manufacturer: String, version: Int, type: Int, status: Int, rssi: Int, dataLength: Int = 35): ByteArray {
    val code = manufacturer.fold(0) { acc, c -> (acc shl 5) or (c.code - 64) }
    val header = byteArrayOf((dataLength + 9).toByte(), 0x44, code.toByte(), (code shr 8).toByte()) +
        serial.chunked(2).reversed().map { it.toInt(16).toByte() }.toByteArray() +
        byteArrayOf(version.toByte(), type.toByte())
    val data = ByteArray(dataLength) { (0x10 + it).toByte() }.also { it[0] = 0x7A; it[1] = 0x01; it[2] = status.toByte() }
    fun withCrc(block: ByteArray): ByteArray {
        val crc = com.mobile.niklogger.utils.CommonUtils.calculateCheckSum16(block)
        return block + byteArrayOf((crc shr 8).toByte(), crc.toByte())
    }
    return withCrc(header) + data.toList().chunked(16).flatMap { withCrc(it.toByteArray()).toList() } + byteArrayOf(rssi.toByte())
}
