package com.mobile.niklogger.usb;

/**
 * Outcome of a USB helper operation: success, error or loading.
 */
public enum ResultUsbExecute {
    SUCCESS,
    ERROR,
    LOADING
}
