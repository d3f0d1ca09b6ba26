/*
 * Failed outcome of a ResultExecute, carrying the exception that caused it.
 */
package com.mobile.niklogger.domain

class ErrorResult<T>(val exception: Exception): ResultExecute<T>()
