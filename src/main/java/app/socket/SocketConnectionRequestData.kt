package app.socket

/**
 * Parts used to open a socket connection.
 */
data class SocketConnectionRequestData(
    val uri: String,
    val path: String,
    val query: String,
    val params: Map<String, String>,
)
