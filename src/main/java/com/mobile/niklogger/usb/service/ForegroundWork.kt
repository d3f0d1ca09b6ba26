/*
 * Runs a foreground Android service that, after a START action, loads the active route, connects
 * the USB device and sends each received buffer through HandlerUsbPackage into DecoderUsbPackage,
 * storing the decoded device info and details for that route. Progress appears in a single
 * foreground notification that is rewritten with the count of received devices, fed by a collected
 * flow of the route's points. The isServiceStarted flag guards start and stop, setServiceState
 * mirrors the state into shared preferences, and either a STOP action or a USB detach deactivates
 * the route and closes the port. Every coroutine runs on the main dispatcher under serviceJob.
 */
package com.mobile.niklogger.usb.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.mobile.niklogger.MainActivity
import com.mobile.niklogger.R
import com.mobile.niklogger.RouteNotFoundException
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.data.local.models.DeviceInfoRoomModel
import com.mobile.niklogger.data.local.models.PointWithAllDeviceDetailsRoomModel
import com.mobile.niklogger.domain.repository.IDeviceDetailsRepository
import com.mobile.niklogger.domain.repository.IDeviceInfoRepository
import com.mobile.niklogger.domain.repository.IPointRepository
import com.mobile.niklogger.domain.repository.IRouteRepository
import com.mobile.niklogger.usb.ResultUsbExecute
import com.mobile.niklogger.usb.UsbDeviceHelper
import com.mobile.niklogger.usb.models.DeviceWMBus
import com.mobile.niklogger.usb.protocol.DecoderUsbPackage
import com.mobile.niklogger.usb.protocol.HandlerUsbPackage

import dagger.hilt.android.AndroidEntryPoint

import java.nio.ByteBuffer

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * CHANNEL_ID both creates the channel on Android O and newer and builds the notification, so the
 * two uses must stay equal.
 */
const val CHANNEL_ID = "CHANNEL_ID"
const val CHANNEL_NAME = "CHANNEL_NAME"
const val CHANNEL_DESCRIPTION = "CHANNEL_DESCRIPTION"
const val NOTIFICATION_ID = 1551

@AndroidEntryPoint(Service::class)
class ForegroundWork : Hilt_ForegroundWork() {

    /**
     * Supplies the user messages and the default point name whose devices are left out of the
     * progress count.
     */
    @Inject lateinit var resourcesProvider: Resources

    @Inject lateinit var routeRepository: IRouteRepository

    @Inject lateinit var pointRepository: IPointRepository

    @Inject lateinit var deviceInfoRepository: IDeviceInfoRepository

    @Inject lateinit var deviceDetailsRepository: IDeviceDetailsRepository

    /**
     * Guards startUsbService and stopUsbService, so a repeated START or STOP, or the stop from
     * onDestroy after an explicit STOP, does nothing the second time.
     */
    private var isServiceStarted = false

    private var isListeningSurfer = false

    /**
     * openPortUsb creates it, and closePortUsb clears it only after the USB callback is
     * unregistered. The registered callback dereferences it, so it must be set before
     * registration.
     */
    private var handler: HandlerUsbPackage? = null

    /**
     * startListeningUsb replaces it with the active route's name, and each notification takes
     * whatever value is current when it is built.
     */
    private var nameOfActiveRoute: String = "Active Route"
    /**
     * Stays 0 until startListeningUsb loads the route. The content intent reads it when
     * notificationBuilder is first built, which happens in onCreate before that assignment.
     */
    internal var activeRouteId: Long = 0

    /**
     * Last received count shown. A repost happens only when a new count differs, e.g. from 3 to 4.
     */
    private var currentDevicesOfActiveRoute = 0

    /**
     * Parent job of serviceScope. Cancelling it after stopListeningUsb completes also cancels the
     * points collection and any pending inserts.
     */
    private val serviceJob: CompletableJob = Job()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Lazy, so getSystemService runs only after the service context is attached, not during
     * construction.
     */
    private val notificationManager: NotificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Built once and then reused. updateProgressNotification changes this same builder, so the
     * intent, icon and priority set here carry into every update.
     */
    private val notificationBuilder: NotificationCompat.Builder by lazy {
        buildNotification()
    }

    /**
     * onCreate registers this receiver for the detach action only. Detaching a USB device stops
     * the service.
     */
    private val usbConnectReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    when (intent.action) {
                        UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                            // stopSelf leads to onDestroy, which unregisters this receiver and
                            // runs stopUsbService.
                            stopSelf()
                        }
                        UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                            // nothing to do on attach
                        }
                        else -> {
                            // skip
                        }
                    }
                }
            }

    // called when this service is created
    override fun onCreate() {
        super.onCreate()
        Timber.d("Service: has been created")

        val filter = IntentFilter()
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        Timber.d("Service: register receiver for USB")
        // Registered before startForeground; onDestroy unregisters it, so each creation pairs with
        // one unregister.
        registerReceiver(usbConnectReceiver, filter)

        Timber.d("Service: start foreground and create notification")
        // updateProgressNotification posts under the same ID, so progress updates replace this
        // foreground notification instead of adding a second one.
        startForeground(NOTIFICATION_ID, createNotification())
    }

    // called when this service is started using an intent
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action: String? = intent?.action

        // When the system restarts a START_STICKY service it passes a null intent. No action runs
        // then, so listening resumes only when a new START arrives.
        if (intent != null) {
            Timber.d("Service: Using an intent with action $action")
            processCommand(action)
        } else {
            Timber.e("With a null intent. It has been probably restarted by the system.")
        }

        // START_STICKY asks the system to recreate the service after it is killed, which produces
        // the null-intent case above.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        // we don't need to actively bind anything to this service
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Service: unregister receiver for USB")
        unregisterReceiver(usbConnectReceiver)
        stopUsbService()
        Timber.d("Service: has been destroyed")
    }

    /**
     * Actions are matched by enum name, so callers must set ServiceAction.START.name or STOP.name
     * as the intent action. Any other action is only logged.
     */
    private fun processCommand(action: String?) {
        when (action) {
            ServiceAction.START.name -> startUsbService()
            ServiceAction.STOP.name -> stopUsbService()
            else -> Timber.e("Undefined Service action!")
        }
    }

    private fun startUsbService() {
        if (isServiceStarted) return

        isServiceStarted = true
        Timber.d("Service: save new state of service - START")
        // STARTED is written before the route lookup. If the lookup then fails, stopSelf leads
        // through onDestroy to stopUsbService, which writes STOPPED.
        setServiceState(this, ServiceState.STARTED)

        startListeningUsb()
    }

    private fun stopUsbService() {
        if (!isServiceStarted) return

        isServiceStarted = false
        Timber.d("Service: save new state of service - STOP")
        setServiceState(this, ServiceState.STOPPED)

        // Cancel the coroutines still running on this job once the route and the port are closed.
        stopListeningUsb().invokeOnCompletion { serviceJob.cancel() }

        // onDestroy then calls stopUsbService again, which returns early because the flag is
        // already false.
        stopSelf()
    }

    companion object {
        const val ROUTE_ID_FOR_SERVICE = "ROUTE_ID_FOR_SERVICE"
    }

    private fun createNotification(): Notification {
        // Notification channels exist only from Android O. On older versions the builder is
        // created without a channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(createChannel())
        }

        // Reading notificationBuilder here forces its lazy build, so buildNotification runs during
        // onCreate.
        return notificationBuilder.build()
    }

    private fun buildNotification(): NotificationCompat.Builder {
        val notificationBuilder: NotificationCompat.Builder =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationCompat.Builder(this, CHANNEL_ID)
                } else {
                    NotificationCompat.Builder(this)
                }

        // From Android S a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there.
        val flags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }

        val resultIntent =
                Intent(this, MainActivity::class.java).apply {
                    putExtra("ACTIVE_ROUTE", activeRouteId)
                }

        val resultPendingIntent: PendingIntent? =
                TaskStackBuilder.create(this).run {
                    // Add the intent, which inflates the back stack
                    addNextIntentWithParentStack(resultIntent)
                    // Get the PendingIntent containing the entire back stack
                    getPendingIntent(0, flags)
                }

        // On Android O and newer, the channel's importance decides how the notification is shown,
        // not this priority.
        return notificationBuilder
                .setContentTitle(nameOfActiveRoute)
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher_nik)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setVibrate(null)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
    }

    private fun createChannel(): NotificationChannel {
        val notificationChannel =
                NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT,
                )
        notificationChannel.enableVibration(true)
        notificationChannel.description = CHANNEL_DESCRIPTION
        return notificationChannel
    }

    /**
     * Counts the received devices among those passed in. For example, 10 devices with 4 marked
     * isReceived give "4 / 10" and a bar at 4 of 10. It runs on each emission of the points flow.
     */
    internal fun updateProgressNotification(devices: List<DeviceDetailsRoomModel>) {
        val totalDevices = devices.size
        val updatedDevices = devices.filter { it.isReceived }.size
        // Reposts only when the received count changes. A change in totalDevices alone, with the
        // same received count, is not shown.
        if (currentDevicesOfActiveRoute != updatedDevices) {
            currentDevicesOfActiveRoute = updatedDevices
            notificationBuilder
                    .setContentTitle(nameOfActiveRoute)
                    .setContentText("$updatedDevices / $totalDevices")
                    .setProgress(totalDevices, updatedDevices, false)

            // Reuses the foreground ID, so this updates the notification shown by startForeground.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    private fun displayUserAct(message: String) {
        Timber.d("Service: show to user notification - $message")
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs on the main dispatcher. The collect below keeps this coroutine suspended for as long as
     * the flow stays open, until serviceJob is cancelled.
     */
    private fun startListeningUsb() = serviceScope.launch {
        try {
            // A RouteNotFoundException thrown anywhere in this block is caught below and stops the
            // service.
            val activeRoute = routeRepository.getActiveRoute()
            nameOfActiveRoute = activeRoute.name
            activeRouteId = activeRoute.id

            Timber.e("Recovery active route - ID: $activeRouteId, Name: $nameOfActiveRoute")

            // A failed connect only shows a message; the port is still opened below.
            if (UsbDeviceHelper.listenUsbDevice() != ResultUsbExecute.SUCCESS) {
                val msg =
                        resourcesProvider.getString(
                                R.string.fail_result_action_connect_surfer
                        )
                displayUserAct(msg)
            }

            // openPortUsb registers the USB callback, and only success produces a message.
            if (openPortUsb() == ResultUsbExecute.SUCCESS) {
                val msg =
                        resourcesProvider.getString(
                                R.string.result_action_start_listening_surfer
                        )
                displayUserAct(msg)
            }

            pointRepository
                    .getAllPointsWithDeviceDetails(activeRouteId)
                    .collect { points: List<PointWithAllDeviceDetailsRoomModel> ->
                        val devices: MutableList<DeviceDetailsRoomModel> = mutableListOf()
                        points
                                .filter {
                                    // Points whose name equals the resource default point name are
                                    // skipped, so their devices count toward neither total.
                                    it.point.name !=
                                            resourcesProvider.getString(
                                                    R.string.point_name_by_default
                                            )
                                }
                                .map {
                                    // map is used only for its side effect, which collects the
                                    // details of every remaining point into devices.
                                    devices.addAll(it.deviceDetailsList)
                                }

                        updateProgressNotification(devices)
                    }
        } catch (e: RouteNotFoundException) {
            Timber.e("Failed start service!")
            stopSelf()
        }
    }

    /**
     * Deactivates the route first, then disconnects and closes the port. The caller cancels
     * serviceJob when this job completes.
     */
    private fun stopListeningUsb() = serviceScope.launch {
        routeRepository.deactivateRoute(activeRouteId)

        if (UsbDeviceHelper.disconnectUsbDevice() != ResultUsbExecute.SUCCESS) {
            val msg =
                    resourcesProvider.getString(
                            R.string.fail_result_action_disconnect_surfer
                    )
            displayUserAct(msg)
        }

        if (closePortUsb() == ResultUsbExecute.SUCCESS) {
            val msg =
                    resourcesProvider.getString(
                            R.string.result_action_stop_listening_surfer
                    )
            displayUserAct(msg)
        }
    }

    private fun openPortUsb(): ResultUsbExecute {
        // The handler is created before the callback is registered, so the callback's handler!!
        // finds it set. The handler passes ByteBuffers on to handleReceivedDataFromUsb.
        handler = HandlerUsbPackage { buff -> handleReceivedDataFromUsb(buff) }

        return UsbDeviceHelper.registerCallback { data ->
            handler!!.handleDataPackage(data)
        }
    }

    private fun closePortUsb(): ResultUsbExecute {
        // The handler is cleared only after unregistering succeeds, so it stays set while the
        // callback is still registered.
        if (UsbDeviceHelper.unregisterCallback() == ResultUsbExecute.SUCCESS) {
            handler = null
            return ResultUsbExecute.SUCCESS
        }

        return ResultUsbExecute.ERROR
    }

    /**
     * Each buffer gets its own coroutine on serviceScope. After serviceJob is cancelled, new
     * launches do not run. The details update uses activeRouteId as it is when the coroutine runs.
     */
    private fun handleReceivedDataFromUsb(buff: ByteBuffer) = serviceScope.launch {
        val res = DecoderUsbPackage.parseMessageOfTelegram(buff)
        Timber.e("device from USB: $res")

        // The decoded DeviceWMBus is split in two: data and dateReceived go to DeviceInfo, and
        // status and RSSI go to DeviceDetails, marked received.
        val devInfo = DeviceInfoRoomModel.fromDeviceInfo(DeviceWMBus.toDeviceInfo(res))
        deviceInfoRepository.insertDeviceInfo(devInfo)

        val devDetails =
                DeviceDetailsRoomModel.fromDeviceDetails(DeviceWMBus.toDeviceDetails(res))
        deviceDetailsRepository.updateDeviceDetails(activeRouteId, devDetails)
    }
}
