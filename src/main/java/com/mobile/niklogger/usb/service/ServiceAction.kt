/*
 * Commands that ForegroundWork accepts, passed by name as the intent action.
 */
package com.mobile.niklogger.usb.service

enum class ServiceAction {
    START, STOP
}
