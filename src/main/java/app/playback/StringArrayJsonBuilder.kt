/*
 * Appends each participant id to the given JSON array, keeping list order.
 */
package app.playback

import org.json.JSONArray

class StringArrayJsonBuilder(private val participantIds: List<String>) :
    (JSONArray) -> Unit {
    override fun invoke(arr: JSONArray) {
        participantIds.forEach { arr.put(it) }
    }
}
