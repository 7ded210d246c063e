package app.json

import json.JsonUtils
import org.json.JSONObject

/** [JsonUtils.toJson] as the top-level function the quiz daemon imports. */
fun toJson(builder: JSONObject.() -> Unit): JSONObject = JsonUtils.toJson(builder)

/** A new JSON object filled in by this builder (a message builder such as the media socket's). */
fun ((JSONObject) -> Unit).toJsonObject(): JSONObject = JSONObject().also(this)
