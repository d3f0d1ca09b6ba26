package com.mobile.niklogger.usb.service

const val CHANNEL_ID = "CHANNEL_ID"
const val CHANNEL_NAME = "CHANNEL_NAME"
const val CHANNEL_DESCRIPTION = "CHANNEL_DESCRIPTION"
/**
 * Keep this constant so later updates address the same notification.
 */
const val NOTIFICATION_ID = 1551
