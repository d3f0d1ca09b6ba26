/*
 * Sealed result type with three cases: pending, error and success. map converts a result to
 * another data type and keeps the same case.
 */
package com.mobile.niklogger.domain

sealed class ResultExecute<T> {
    /**
     * The mapper runs only for SuccessResult. It may be null for the pending and error cases, but
     * a null mapper on success makes requireNotNull throw IllegalArgumentException. An error keeps
     * its original exception instance.
     */
    fun <R> map(mapper: ((T) -> R)? = null): ResultExecute<R> {
        return when (this) {
            is PendingResult -> PendingResult()
            is ErrorResult -> ErrorResult(this.exception)
            is SuccessResult -> SuccessResult(requireNotNull(mapper) {
                "Mapper should not be NULL for success result"
            }(this.data))
        }
    }
}
