/*
 * Fills a TOGGLE_ASSIGNMENT notification with the assignment id and whether it is now active.
 */
package app.playback

import org.json.JSONObject

class ToggleAssignmentJsonBuilder(private val assignmentId: Int, private val active: Boolean) :
    (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("assignmentId", assignmentId)
        json.put("notificationType", "TOGGLE_ASSIGNMENT")
        json.put("active", active)
    }
}
