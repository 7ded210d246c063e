/*
 * Fills a JSON object with a hand-raise notification: its type, the raised flag, sender name, a
 * send time read from session preferences, and screen sharing always false.
 */
package welvimex

import app.dalbeto.WelviMexWsMessage
import org.json.JSONObject

class WelviMexJsonBuilder(
    val raised: Boolean,
    val senderUserName: String,
    private val session: SocketSession
) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        json.put("notificationType", WelviMexWsMessage.instance.value)
        json.put("raised", raised)
        json.put("senderUserName", senderUserName)
        json.put("sentAt", session.events.time)
        json.put("shareScreen", false)
    }
}
