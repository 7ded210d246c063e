/*
 * Adds the user id, a consumer flag and the parsed DTLS parameters to a JSON body; invalid DTLS
 * JSON throws JSONException.
 */
package app.media3

import org.json.JSONObject

class ConsumerDtlsBuilder(
    private val mediaSocket: SocketMedia,
    private val dtlsParameters: String,
) : (JSONObject) -> Unit {
    override fun invoke(data: JSONObject) {
        data.put("userId", mediaSocket.baseSocketConnector.socket.userId())
        data.put("consumer", true)
        data.put("dtlsParameters", JSONObject(dtlsParameters))
    }
}
