/*
 * Stand-in for the UsbSerial library's interface (com.felhr.usbserial), which no package registry
 * here serves. Written from UsbSurfer's calls: only the members it uses.
 */
package com.felhr.usbserial;

public interface UsbSerialInterface {
    int DATA_BITS_8 = 8;
    int PARITY_NONE = 0;
    int FLOW_CONTROL_OFF = 0;

    boolean open();

    void close();

    void write(byte[] buffer);

    void read(UsbReadCallback mCallback);

    void setBaudRate(int baudRate);

    void setDataBits(int dataBits);

    void setParity(int parity);

    void setFlowControl(int flowControl);

    /** Receives each chunk of bytes read from the device. */
    interface UsbReadCallback {
        void onReceivedData(byte[] data);
    }
}
