/*
 * The USB service's run state, stored by its enum name.
 */
package com.mobile.niklogger.usb.service

enum class ServiceState {
    STARTED,
    STOPPED;
}
