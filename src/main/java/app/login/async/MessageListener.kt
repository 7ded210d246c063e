/*
 * Callback that receives a single text message.
 */
package app.login.async

internal interface MessageListener {
    fun onMessage(message: String)
}
