/*
 * Top-level helper, exposed to Java as ResultExecuteKt, that reads the data out of a result.
 */
@file:JvmName("ResultExecuteKt")

package com.mobile.niklogger.domain

/**
 * Returns the data only for SuccessResult. Pending and error both give null, as does a success
 * that holds null.
 */
fun <T> ResultExecute<T>.takeData(): T? = if (this is SuccessResult)
    this.data else null
