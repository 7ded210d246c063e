/*
 * Builds the body of a reply, with the same nested message fields as a new message. The difference
 * is that parentId is set to the answered message and a random id is added.
 */
package app.chat4

import java.util.UUID
import json.JsonUtils
import org.json.JSONObject

/**
 * The constructor order differs from MessageEnvelopeJson, with isAnonymous last, so positional
 * arguments cannot be copied between the two.
 */
class ReplyEnvelopeJson(
    private val classId: Int,
    private val displayName: String,
    private val parentId: String,
    private val text: String,
    private val userName: String,
    private val isAnonymous: Boolean,
) : (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.put("message", JsonUtils.build {
            put("classId", classId)
            put("displayName", displayName)
            // A fresh UUID is generated on each invoke.
            put("id", UUID.randomUUID().toString())
            put("isAnonymous", isAnonymous)
            put("parentId", parentId)
            put("pinned", null)
            put("text", text)
            put("userName", userName)
        })
    }
}
