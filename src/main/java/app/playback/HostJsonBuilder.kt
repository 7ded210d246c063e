/*
 * Fills a socket payload naming a host: the current room id plus a nested object holding the
 * host's email and name.
 */
package app.playback

import json.JsonUtils
import org.json.JSONObject

internal class HostJsonBuilder(
    private val session: SocketNotifier,
    private val hostEmail: String,
    private val hostName: String
) : Function1<JSONObject, Unit> {

    override fun invoke(json: JSONObject) {
        json.put("roomId", session.getMeetingRepository().roomId())
        // The host is sent as a nested object, not as flat fields.
        json.put("host", JsonUtils.buildJsonObject {
            put("email", hostEmail)
            put("name", hostName)
        })
    }
}
