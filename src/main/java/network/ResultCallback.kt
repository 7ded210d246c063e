/*
 * A receiver of request outcomes, with the headers as a nullable raw byte array.
 */
package network

/** Handed a request's result as [ResultListener] passes it on: whether it is done, the status code, any failure and the headers. */
interface ResultCallback {
    fun handleResult(done: Boolean, statusCode: Int, exception: Throwable?, headers: ByteArray?)
}
