/*
 * Writes parentId and isAnonymous into the given JSONObject; put replaces any value already stored
 * under either key.
 */
package app.chat4

import org.json.JSONObject

/** A chat message's "threadInfo": the message it answers (empty: none) and whether it is anonymous. */
class JsonParentIdBuilder(private val parentId: String, private val isAnonymous: Boolean) : (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.put("parentId", parentId)
        obj.put("isAnonymous", isAnonymous)
    }
}
