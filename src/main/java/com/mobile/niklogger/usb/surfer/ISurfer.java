/*
 * Defines a serial device link that can connect, write bytes, start reading, disconnect and report
 * readiness.
 */
package com.mobile.niklogger.usb.surfer;

public interface ISurfer {
    void connectDevice();
    void disconnectDevice();
    void writeToDevice(byte[] data);
    void readFromDevice();
    boolean isQualityCheck();
}
