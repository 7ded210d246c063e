/*
 * Fills a playback status payload for one file: its id, YOUTUBE or CLIP type, the synchronized
 * timestamp, playing or paused, and the times list.
 */
package app.playback

import org.json.JSONArray
import org.json.JSONObject

class PlaybackStatusJsonBuilder(
    private val fileId: Int,
    private val isYoutube: Boolean,
    private val session: SocketNotifier,
    private val playing: Boolean,
    private val times: List<Float>
) : Function1<JSONObject, Unit> {
    override fun invoke(json: JSONObject) {
        json.put("folFileId", fileId)
        json.put("type", if (isYoutube) "YOUTUBE" else "CLIP")
        json.put("realTime", session.getSessionRepository().getSynchronizedTimestamp())
        json.put("status", if (playing) "playing" else "paused")
        // Times are copied in list order; an empty list gives an empty array.
        val arr = JSONArray()
        for(time in times) {
            arr.put(time)
        }
        json.put("times", arr)
    }
}
