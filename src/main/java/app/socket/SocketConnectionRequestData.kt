/*
 * Address, endpoint, parameter string and headers for a socket connection.
 */
package app.socket

data class SocketConnectionRequestData(
    val uri: String,
    val endPoint: String,
    val params: String,
    val header: Map<String, String>,
)
