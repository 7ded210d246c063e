/*
 * Fills a JSON object with a PLAY_RECORDING notification for a room. videoState comes from
 * PlaybackStateJson, and info is added only when a recording reference is given.
 */
package app.playback

import json.JsonUtils
import org.json.JSONObject
import playback.PlayRecordingType
import playback.RecordingRef

internal class PlaybackNotificationJson(
    private val info: RecordingRef?,
    private val context: SocketNotifier,
    private val roomId: String,
    private val state: ServerPlaybackState
) : (JSONObject) -> Unit {
    override operator fun invoke(obj: JSONObject) {
        obj.put("videoState", JsonUtils.build(PlaybackStateJson(state, context)))
        if (info != null) {
            obj.put("info", JsonUtils.build(RecordingInfoJson(info)))
        }
        obj.put("notificationType", PlayRecordingType.PLAY_RECORDING.value)
        context.sessionRepository
        obj.put("sentAt", System.currentTimeMillis())
        obj.put("roomId", roomId)
        // selfPaced is false here, unlike the PLAY_VIDEO message, and sender and owner are both
        // the local user's name.
        obj.put("selfPaced", false)
        obj.put("senderUserName", context.userStore.getUserName())
        obj.put("ownerUserName", context.userStore.getUserName())
    }
}
