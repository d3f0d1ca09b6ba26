/*
 * Builds an OkHttp client that gives each connection attempt and each read 30 seconds before the
 * call fails.
 */
package com.mobile.niklogger.data.remote

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object NetworkHandler {

    private const val TIMEOUT_SECONDS = 30L

    fun createOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()
}
