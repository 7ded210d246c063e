/*
 * Writes the videoState of a PLAY_VIDEO message from the given pause, position, starting and
 * periodic values.
 */
package app.playback

import org.json.JSONObject

internal class VideoStateJson(
    private val context: SocketNotifier,
    private val paused: Boolean,
    private val position: Float,
    private val starting: Boolean,
    private val periodic: Boolean
) : (JSONObject) -> Unit {
    override operator fun invoke(json: JSONObject) {
        context.sessionRepository
        json.put("sentAt", System.currentTimeMillis())
        json.put("paused", paused)
        json.put("position", position)
        json.put("starting", starting)
        // Volume is always 100 and jump always false, and no muted or playbackRate field is
        // written.
        json.put("volume", 100)
        json.put("periodic", periodic)
        json.put("jump", false)
    }
}
