/*
 * Successful outcome of a ResultExecute, holding the data that map transforms.
 */
package com.mobile.niklogger.domain

class SuccessResult<T>(val data: T) : ResultExecute<T>()
