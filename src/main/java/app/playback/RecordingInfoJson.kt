/*
 * Writes a recording's id into a JSON info object, with the private, assignment and not-found
 * flags all fixed at false.
 */
package app.playback

import org.json.JSONObject
import playback.RecordingRef

class RecordingInfoJson(
    private val recordingInfo: RecordingRef
) : (JSONObject) -> Unit {

    override operator fun invoke(json: JSONObject) {
        json.put("recordingId", recordingInfo.recordingId)
        json.put("isPrivate", false)
        json.put("recordingFromAssignment", false)
        json.put("recordingNotFound", false)
    }
}
