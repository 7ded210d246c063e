/*
 * Turns a Retrofit response into a Result; parseBody is the same call written as an extension.
 */
package app.network.api

import api.response.RspLoginError
import auth.UnauthorizedException
import com.brilaro.utils.exceptions.ApiRequestException
import com.google.gson.Gson
import retrofit2.Response

/**
 * The body of a successful response, or the failure the server reported: 401 gives
 * UnauthorizedException, any other error status ApiRequestException with the server's error body
 * (ok, reason, errorCode, msg).
 */
fun <T> parseResponse(response: Response<T>, gson: Gson): Result<T> {
    val body = response.body()
    // A successful response with a null body does not return here and ends as ApiRequestException
    // below.
    if (response.isSuccessful && body != null) return Result.success(body)
    if (response.code() == 401) return Result.failure(UnauthorizedException())
    // Any failure to read or parse the error body, or a null parse result, falls back to the
    // status line: a 404 without a readable body gives reason = the response message and errorCode
    // = "404".
    val error = runCatching {
        gson.fromJson(response.errorBody()?.charStream(), RspLoginError::class.java)
    }.getOrNull() ?: RspLoginError(reason = response.message(), errorCode = response.code().toString())
    return Result.failure(ApiRequestException(error))
}

/** parseResponse in call-chain form. */
fun <T> Response<T>.parseBody(gson: Gson): Result<T> = parseResponse(this, gson)
