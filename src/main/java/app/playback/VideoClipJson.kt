/*
 * Writes the clip's url, folFileId and isQrAction flag into the videoClip object of a PLAY_VIDEO
 * message.
 */
package app.playback

import org.json.JSONObject

internal class VideoClipJson(
    private val url: String,
    private val folFileId: Int,
    private val isQrAction: Boolean
) : (JSONObject) -> Unit {
    override operator fun invoke(json: JSONObject) {
        json.put("folFileId", folFileId)
        json.put("isQrAction", isQrAction)
        json.put("url", url)
    }
}
