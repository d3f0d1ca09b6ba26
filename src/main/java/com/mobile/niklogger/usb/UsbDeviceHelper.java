/*
 * Keeps a single USB device session in static fields shared by every caller.
 * requestPermissionUsbDevice must run first: it looks up the USB manager, picks a device and sends
 * the system a permission request answered through the given PendingIntent. listenUsbDevice then
 * opens the device and starts a UsbSurfer reading it. Callback registration and disconnection go
 * through that surfer, and each method returns ERROR while the state it needs is still null.
 */
package com.mobile.niklogger.usb;

import android.app.PendingIntent;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.mobile.niklogger.usb.surfer.UsbSurfer;
import com.mobile.niklogger.utils.ICallbackFunction;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class UsbDeviceHelper {
    /**
     * диспетчер подключений USB устройства
     */
    public static UsbManager usbManager;
    /**
     * Выбранное USB устройство
     */
    public static UsbDevice usbDevice;

    /**
     * Set only by listenUsbDevice and not reset by disconnectUsbDevice.
     */
    public static UsbSurfer surfer;

    public static ResultUsbExecute requestPermissionUsbDevice(Context context, PendingIntent permissionIntent) {
        // Both fields are overwritten on every call, so a call that finds no device leaves
        // usbDevice null, and listenUsbDevice then returns ERROR.
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        usbDevice = getUsbDevice(usbManager);
        if (usbManager == null || usbDevice == null) {
            return ResultUsbExecute.ERROR;
        } else {
            // requestPermission returns at once, so SUCCESS means the request was sent, not that
            // access was granted.
            usbManager.requestPermission(usbDevice, permissionIntent);
            Timber.d("requestPermissionUsbDevice: %s", usbManager.toString());
            return ResultUsbExecute.SUCCESS;
        }
    }
    public static ResultUsbExecute listenUsbDevice() {
        if (usbManager == null || usbDevice == null) {
            return ResultUsbExecute.ERROR;
        } else {
            UsbDeviceConnection connection = usbManager.openDevice(usbDevice);
            surfer = new UsbSurfer(usbDevice, connection);
            surfer.connectDevice();
            surfer.readFromDevice();

            return ResultUsbExecute.SUCCESS;
        }
    }
    public static ResultUsbExecute disconnectUsbDevice() {
        if (surfer == null) {
            return ResultUsbExecute.ERROR;
        } else {
            surfer.disconnectDevice();
            return ResultUsbExecute.SUCCESS;
        }
    }

    public static ResultUsbExecute registerCallback(ICallbackFunction<byte[]> callback) {
        Timber.d("registerCallback: %s", callback.toString());
        if (surfer == null) {
            return  ResultUsbExecute.ERROR;
        } else {
            surfer.registerCallback(callback);

            return ResultUsbExecute.SUCCESS;
        }
    }
    public static ResultUsbExecute unregisterCallback() {
        Timber.d("unregisterCallback");
        if (surfer == null) {
            return  ResultUsbExecute.ERROR;
        } else {
            surfer.unregisterCallback();

            return ResultUsbExecute.SUCCESS;
        }
    }

    /**
     * Выбираем подключенное устройство
     * @param usbManager Диспетчер подключений USB
     * @return Подключенное устройство
     */
    private static UsbDevice getUsbDevice(UsbManager usbManager) {
        HashMap<String, UsbDevice> usbDeviceList;
        usbDeviceList = usbManager.getDeviceList();

        UsbDevice usbDeviceTemp = null;

        // выбираем подключенное USB-устройство
        for (Map.Entry<String, UsbDevice> entry : usbDeviceList.entrySet()) {
           usbDeviceTemp = entry.getValue();
        }

        return usbDeviceTemp;
    }
}
