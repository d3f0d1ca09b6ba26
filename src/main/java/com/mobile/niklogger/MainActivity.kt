/*
 * Hosts the main screen and switches logging on and off from the options menu. The play item reads
 * the state stored by ForegroundWork: when it is STARTED, a tap deactivates the route and sends
 * STOP. Otherwise, startLogging asks for USB permission, and the receiver sends START once
 * permission is granted. The preferences listener and onResume both invalidate the menu, so
 * onPrepareOptionsMenu keeps the icon in step with the stored state. The receiver and listener
 * registered in onCreate are released in onDestroy.
 */
package com.mobile.niklogger

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.mobile.niklogger.data.remote.api.NetworkResult
import com.mobile.niklogger.databinding.ActivityMainBinding
import com.mobile.niklogger.presentation.viewmodels.MainViewModel
import com.mobile.niklogger.usb.ResultUsbExecute
import com.mobile.niklogger.usb.UsbDeviceHelper
import com.mobile.niklogger.usb.service.ForegroundWork
import com.mobile.niklogger.usb.service.SERVICE_STATE_PREFERENCES
import com.mobile.niklogger.usb.service.ServiceAction
import com.mobile.niklogger.usb.service.ServiceState
import com.mobile.niklogger.usb.service.getServiceState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Created lazily on first use and kept across configuration changes, so a rotation does not
     * lose its LiveData.
     */
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * The answer to the USB permission request: logging starts only once it is granted.
     */
    private val usbPermissionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as false, so it counts as a refusal.
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                sendCommandToService(ServiceAction.START)
            } else {
                showToast(getString(R.string.permission_fail))
            }
        }
    }

    /** Redraws the play/stop item whenever ForegroundWork stores a new service state. */
    private val serviceStateListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> invalidateOptionsMenu() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)

        val filter = IntentFilter(ACTION_USB_PERMISSION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver registered at runtime must declare whether it is
            // exported; the permission answer still arrives because it is sent through this app's
            // own PendingIntent.
            registerReceiver(usbPermissionReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(usbPermissionReceiver, filter)
        }
        // The listener is kept in a field because SharedPreferences holds listeners only weakly; a
        // lambda passed inline could be collected and stop firing.
        getSharedPreferences(SERVICE_STATE_PREFERENCES, MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(serviceStateListener)

        // Event hands each message out once, so a new observer after a rotation does not repeat an
        // old toast.
        mainViewModel.toastMessage.observe(this) { event ->
            event?.contentIfNotHandled?.let { showToast(it) }
        }
        mainViewModel.serverResponse.observe(this) { result ->
            when (result) {
                is NetworkResult.Success -> showToast(getString(R.string.upload_data_to_server))
                is NetworkResult.Error -> showToast(getString(R.string.internet_connection_error))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the play/stop icon from the stored state each time the screen comes back.
        invalidateOptionsMenu()
    }

    override fun onDestroy() {
        unregisterReceiver(usbPermissionReceiver)
        getSharedPreferences(SERVICE_STATE_PREFERENCES, MODE_PRIVATE)
            .unregisterOnSharedPreferenceChangeListener(serviceStateListener)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_more, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val icon = if (getServiceState(this) == ServiceState.STARTED) {
            R.drawable.ic_baseline_stop_24
        } else {
            R.drawable.ic_baseline_play_arrow_24
        }
        menu.findItem(R.id.action_play)?.setIcon(icon)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_play -> if (getServiceState(this) == ServiceState.STARTED) {
                mainViewModel.deactivateRoute()
                sendCommandToService(ServiceAction.STOP)
            } else {
                startLogging()
            }
            R.id.action_send_to_server -> mainViewModel.sendAllReceivedDataToServer()
            R.id.action_clear_all_device_info -> mainViewModel.clearAllReceivedDataFromDatabase()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Activates the opened route and asks for the receiver; the service starts when the
     * permission arrives.
     */
    private fun startLogging() {
        // From Android 12 a PendingIntent must state its mutability; a mutable one lets the system
        // add EXTRA_PERMISSION_GRANTED to the broadcast.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        // setPackage makes the broadcast explicit, so only this app receives it; with request code
        // 0 and an equal Intent, every call gets the same PendingIntent.
        val permissionIntent = PendingIntent.getBroadcast(
            this, 0, Intent(ACTION_USB_PERMISSION).setPackage(packageName), flags
        )
        // The route is activated as soon as the request is made, before the user answers; the
        // service itself waits for usbPermissionReceiver.
        if (UsbDeviceHelper.requestPermissionUsbDevice(this, permissionIntent) == ResultUsbExecute.SUCCESS) {
            mainViewModel.activateRoute()
        } else {
            showToast(getString(R.string.permission_fail))
        }
    }

    private fun sendCommandToService(action: ServiceAction) {
        val intent = Intent(this, ForegroundWork::class.java).setAction(action.name)
        if (action == ServiceAction.START) {
            // START uses startForegroundService, which on Android 8 and later requires the service
            // to move to the foreground quickly; STOP only delivers its action to the running
            // service.
            ContextCompat.startForegroundService(this, intent)
        } else {
            startService(intent)
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * This string must match in both the IntentFilter in onCreate and the Intent inside the
         * PendingIntent, or the answer never reaches the receiver.
         */
        private const val ACTION_USB_PERMISSION = "com.mobile.niklogger.USB_PERMISSION"
    }
}
