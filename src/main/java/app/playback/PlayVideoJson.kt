/*
 * Fills a JSON object with a PLAY_VIDEO notification for a room, as a builder function for
 * JsonUtils.build. Sender and owner both come from the user store's name. The nested videoClip and
 * videoState objects come from VideoClipJson and VideoStateJson.
 */
package app.playback

import json.JsonUtils
import org.json.JSONObject

internal class PlayVideoJson(
    private val isYoutubeLink: Boolean,
    private val context: SocketNotifier,
    private val roomId: String,
    private val folFileId: Int,
    private val isQrAction: Boolean,
    private val url: String,
    private val paused: Boolean,
    private val position: Float,
    private val starting: Boolean,
    private val periodic: Boolean
) : (JSONObject) -> Unit {

    override operator fun invoke(obj: JSONObject) {
        obj.put("notificationType", "PLAY_VIDEO")
        obj.put("errorStop", false)
        obj.put("isActive", true)
        obj.put("isYoutubeLink", isYoutubeLink)
        obj.put("ownerUserName", context.userStore.getUserName())
        obj.put("roomId", roomId)
        obj.put("selfPaced", true)
        obj.put("senderUserName", context.userStore.getUserName())
        context.sessionRepository
        // sentAt is the device clock in milliseconds at the moment the object is filled.
        obj.put("sentAt", System.currentTimeMillis())
        obj.put("videoClip", JsonUtils.build(
            VideoClipJson(url, folFileId, isQrAction)
        ))
        obj.put("videoState", JsonUtils.build(
            VideoStateJson(context, paused, position, starting, periodic)
        ))
    }
}
