/*
 * Fills a socket payload for ending a class with the room id, the sender's user name and a
 * kickAllForEndingClass flag set to true.
 */
package app.playback

import org.json.JSONObject

internal class EndClassJsonBuilder(
    private val session: SocketNotifier
) : Function1<JSONObject, Unit> {
    override fun invoke(json: JSONObject) {
        json.put("roomId", session.getMeetingRepository().roomId())
        json.put("userName", session.getUserStore().userName())
        json.put("kickAllForEndingClass", true)
    }
}
