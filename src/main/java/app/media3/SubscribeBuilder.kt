/*
 * Adds the user id and subscribeId to a JSON body; SocketMedia.stopSubscription applies it via
 * JSONObject().also.
 */
package app.media3

import org.json.JSONObject

class SubscribeBuilder(
    private val mediaSocket: SocketMedia,
    private val subscribeId: String
) : (JSONObject) -> Unit {
    override fun invoke(data: JSONObject) {
        data.put("userId", mediaSocket.baseSocketConnector.socket.userId())
        data.put("subscribeId", subscribeId)
    }
}
