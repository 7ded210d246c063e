package app.json

import json.JsonUtils
import org.json.JSONObject

/** [JsonUtils.toJson] as the top-level function the quiz daemon imports. */
fun toJson(builder: JSONObject.() -> Unit): JSONObject = JsonUtils.toJson(builder)
