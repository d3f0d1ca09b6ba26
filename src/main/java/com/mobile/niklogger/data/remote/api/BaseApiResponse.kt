package com.mobile.niklogger.data.remote.api

import retrofit2.Response

abstract class BaseApiResponse {

    /**
     * A successful answer with a body is a Success; an error status, an empty body or a failed
     * connection is an Error.
     */
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): NetworkResult<T> {
        return try {
            val response = apiCall()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                NetworkResult.Success(body)
            } else {
                NetworkResult.Error("${response.code()} ${response.message()}")
            }
        } catch (e: Exception) {
            NetworkResult.Error(e.message ?: e.toString())
        }
    }
}
