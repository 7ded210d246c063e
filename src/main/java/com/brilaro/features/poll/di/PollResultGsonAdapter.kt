/*
 * Builds a PollResultEntry from a JSON object, through a local helper that treats absent and
 * JSON-null keys alike.
 */
package com.brilaro.features.poll.di

import app.poll2.PollResultsEvent.PollResultEntry
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads one poll result row (text, value, selected); a missing or null key keeps the entry's default.
 */
class PollResultGsonAdapter : JsonDeserializer<PollResultEntry> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): PollResultEntry {
        val obj = json.asJsonObject
        fun field(name: String) = obj.get(name)?.takeUnless { it.isJsonNull }
        // A missing text stays null, value becomes 0 and selected becomes false, so {"value": 4}
        // gives a null text, 4 and false.
        return PollResultEntry(
            text = field("text")?.asString,
            value = field("value")?.asInt ?: 0,
            selected = field("selected")?.asBoolean ?: false,
        )
    }
}
