/*
 * Declares the listener a request reports its outcome to, with the error body as a map.
 */
package network

/** Told the outcome of a network request: the body, the status code, any failure, the raw headers and the error body. */
interface ResultListener {
    fun onResponse(response: String?, statusCode: Int, exception: Throwable?, headers: ByteArray?, errorResponse: Map<*, *>?)
}
