/*
 * Adds only the media socket's current user id to a JSON request body.
 */
package app.media3

import org.json.JSONObject

class UserIdBuilder(
    private val mediaSocket: SocketMedia
) : (JSONObject) -> Unit {
    override fun invoke(data: JSONObject) {
        data.put("userId", mediaSocket.baseSocketConnector.socket.userId())
    }
}
