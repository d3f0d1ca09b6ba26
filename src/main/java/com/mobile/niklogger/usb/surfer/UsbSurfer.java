/*
 * Opens a USB device and its connection as a serial port at 115200 baud, 8 data bits, no parity
 * and no flow control. connectDevice must run before the other methods. If it fails, serialDevice
 * stays null and writing, reading and disconnecting silently do nothing. Incoming bytes go to
 * whichever callback is registered when they arrive.
 */
package com.mobile.niklogger.usb.surfer;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import com.felhr.usbserial.UsbSerialDevice;
import com.felhr.usbserial.UsbSerialInterface;
import com.mobile.niklogger.utils.ICallbackFunction;

public final class UsbSurfer implements ISurfer {

    private UsbDevice device;
    private UsbDeviceConnection deviceConnection;
    private UsbSerialDevice serialDevice = null;
    private ICallbackFunction<byte[]> callbackReceiveData = null;

    public UsbSurfer(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.deviceConnection = connection;
    }

    @Override
    public void connectDevice() {
        // This is null for unsupported devices or a port that fails to open, and then every later
        // call does nothing.
        this.serialDevice = UsbSerialDevice.createUsbSerialDevice(device, deviceConnection);
        if (this.serialDevice != null && this.serialDevice.open()){
            this.serialDevice.setBaudRate(115200);
            this.serialDevice.setDataBits(UsbSerialInterface.DATA_BITS_8);
            this.serialDevice.setParity(UsbSerialInterface.PARITY_NONE);
            this.serialDevice.setFlowControl(UsbSerialInterface.FLOW_CONTROL_OFF);
        } else {
            this.serialDevice = null;
        }
    }

    @Override
    public void disconnectDevice() {
        if (this.serialDevice != null)
            this.serialDevice.close();
    }

    @Override
    public void writeToDevice(final byte[] data) {
        if (this.serialDevice != null)
            this.serialDevice.write(data);
    }

    @Override
    public void readFromDevice() {
        if (this.serialDevice != null){
            this.serialDevice.read(data -> {
                // Reads the field once into a local, so an unregisterCallback running concurrently
                // cannot null it between the check and the call; bytes that arrive with no
                // callback registered are dropped.
                ICallbackFunction<byte[]> callback = callbackReceiveData;
                if (callback != null)
                    callback.execute(data);
            });
        }
    }

    @Override
    public boolean isQualityCheck() {
        // Only checks that both objects were given to the constructor, not that the port actually
        // opened.
        return this.device != null && this.deviceConnection != null;
    }

    public void registerCallback(ICallbackFunction<byte[]> function){
        this.callbackReceiveData = function;
    }

    public void unregisterCallback(){
        this.callbackReceiveData = null;
    }
}
