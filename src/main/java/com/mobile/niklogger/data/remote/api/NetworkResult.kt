package com.mobile.niklogger.data.remote.api

/**
 * The outcome of a server call: the answer's body, or a message telling why there is none.
 */
sealed class NetworkResult<T> {
    class Success<T>(val data: T) : NetworkResult<T>()
    class Error<T>(val message: String) : NetworkResult<T>()
}
