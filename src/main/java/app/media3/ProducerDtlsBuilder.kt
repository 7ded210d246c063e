/*
 * Adds the user id, a producer flag, the transport id and the parsed DTLS parameters to a JSON
 * body passed in; invalid DTLS JSON throws.
 */
package app.media3

import org.json.JSONObject

class ProducerDtlsBuilder(
    private val mediaSocket: SocketMedia,
    private val transportId: String,
    private val dtlsParameters: String,
) : (JSONObject) -> Unit {
    override fun invoke(data: JSONObject) {
        data.put("userId", mediaSocket.baseSocketConnector.socket.userId())
        data.put("producer", true)
        data.put("transportId", transportId)
        data.put("dtlsParameters", JSONObject(dtlsParameters))
    }
}
