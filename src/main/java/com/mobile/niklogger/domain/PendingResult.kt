/*
 * Outcome with no data or error yet; map turns it into a new PendingResult of the target type.
 */
package com.mobile.niklogger.domain

class PendingResult<T>: ResultExecute<T>()
