/*
 * Builds the body of a new top-level message. Under the key "message" it nests class, author,
 * anonymity and text fields plus a random id.
 */
package app.chat4

import java.util.UUID
import json.JsonUtils
import org.json.JSONObject

class MessageEnvelopeJson(
    private val classId: Int,
    private val displayName: String,
    private val isAnonymous: Boolean,
    private val text: String,
    private val userName: String,
) : (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.put("message", JsonUtils.build {
            put("classId", classId)
            put("displayName", displayName)
            // A new UUID is made on every invoke, so reusing one builder still gives each request
            // a different id.
            put("id", UUID.randomUUID().toString())
            put("isAnonymous", isAnonymous)
            // Unlike ReplyEnvelopeJson, the parent is always null here.
            put("parentId", null)
            put("pinned", null)
            put("text", text)
            put("userName", userName)
        })
    }
}
