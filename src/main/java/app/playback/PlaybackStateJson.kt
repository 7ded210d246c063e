/*
 * Writes a server playback state as videoState JSON, with starting fixed at false.
 */
package app.playback

import org.json.JSONObject

internal class PlaybackStateJson(
    private val state: ServerPlaybackState,
    private val session: SocketNotifier
) : (JSONObject) -> Unit {
    override operator fun invoke(obj: JSONObject) {
        obj.put("jump", state.jump)
        obj.put("periodic", state.periodic)
        obj.put("starting", false)
        obj.put("position", state.position)
        obj.put("volume", state.volume)
        // muted, paused and playbackRate are written only for a jump; a periodic update with jump
        // false carries position and volume alone.
        if (state.jump) {
            obj.put("muted", state.muted)
            obj.put("paused", state.paused)
            obj.put("playbackRate", state.playbackRate)
        }
        session.sessionRepository
        obj.put("sentAt", System.currentTimeMillis())
    }
}
