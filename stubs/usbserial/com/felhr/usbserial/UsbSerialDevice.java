/*
 * Stand-in for the UsbSerial library's serial device (com.felhr.usbserial), which no package
 * registry here serves. A small working CDC-ACM port on Android's USB host API: it claims the
 * device's interfaces, finds the bulk endpoints, sets the line coding with a control transfer and
 * reads the bulk IN endpoint with UsbRequest on its own thread.
 */
package com.felhr.usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class UsbSerialDevice implements UsbSerialInterface {
    private static final int SET_LINE_CODING = 0x20;
    private static final int REQUEST_TYPE_CLASS_INTERFACE_OUT = 0x21;
    private static final int TIMEOUT_MS = 100;

    private final UsbDevice device;
    private final UsbDeviceConnection connection;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    // baud rate (4 bytes, little-endian), stop bits, parity, data bits
    private final byte[] lineCoding = {0, (byte) 0xC2, 0x01, 0, 0, 0, 8};
    private volatile Thread readThread;
    private UsbRequest readRequest;

    private UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    /** Null when there is no connection or the device has no bulk IN endpoint. */
    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        if (device == null || connection == null) {
            return null;
        }
        UsbSerialDevice serialDevice = new UsbSerialDevice(device, connection);
        return serialDevice.findEndpoints() ? serialDevice : null;
    }

    private boolean findEndpoints() {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN && inEndpoint == null) {
                    inEndpoint = endpoint;
                } else if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT && outEndpoint == null) {
                    outEndpoint = endpoint;
                }
            }
        }
        return inEndpoint != null;
    }

    @Override
    public boolean open() {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (!connection.claimInterface(device.getInterface(i), true)) {
                return false;
            }
        }
        sendLineCoding();
        return true;
    }

    @Override
    public void close() {
        readThread = null;
        if (readRequest != null) {
            readRequest.close();
            readRequest = null;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            connection.releaseInterface(device.getInterface(i));
        }
        connection.close();
    }

    @Override
    public void write(byte[] buffer) {
        if (outEndpoint != null) {
            connection.bulkTransfer(outEndpoint, buffer, buffer.length, TIMEOUT_MS);
        }
    }

    /**
     * Starts a thread that queues a request for one packet on the bulk IN endpoint again and again
     * and hands every chunk read to the callback, until close.
     */
    @Override
    public void read(UsbReadCallback mCallback) {
        UsbRequest request = new UsbRequest();
        if (!request.initialize(connection, inEndpoint)) {
            return;
        }
        readRequest = request;
        Thread thread = new Thread(() -> {
            ByteBuffer buffer = ByteBuffer.allocate(inEndpoint.getMaxPacketSize());
            while (readThread == Thread.currentThread()) {
                buffer.clear();
                if (!request.queue(buffer) || connection.requestWait() != request) {
                    break;
                }
                if (buffer.position() > 0 && readThread == Thread.currentThread()) {
                    mCallback.onReceivedData(Arrays.copyOf(buffer.array(), buffer.position()));
                }
            }
        }, "UsbSerialDevice-read");
        thread.setDaemon(true);
        readThread = thread;
        thread.start();
    }

    @Override
    public void setBaudRate(int baudRate) {
        for (int i = 0; i < 4; i++) {
            lineCoding[i] = (byte) (baudRate >> (8 * i));
        }
        sendLineCoding();
    }

    @Override
    public void setDataBits(int dataBits) {
        lineCoding[6] = (byte) dataBits;
        sendLineCoding();
    }

    @Override
    public void setParity(int parity) {
        lineCoding[5] = (byte) parity;
        sendLineCoding();
    }

    /** A CDC-ACM port has no flow control of its own; only "off" is offered. */
    @Override
    public void setFlowControl(int flowControl) {
    }

    private void sendLineCoding() {
        connection.controlTransfer(REQUEST_TYPE_CLASS_INTERFACE_OUT, SET_LINE_CODING, 0, 0,
                lineCoding, lineCoding.length, TIMEOUT_MS);
    }
}
