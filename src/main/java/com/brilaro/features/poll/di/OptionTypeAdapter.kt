/*
 * Builds a Poll.PollOption from a JSON object, taking its type from controllerType and its four
 * numbers from the nested rect object.
 */
package com.brilaro.features.poll.di

import app.poll2.Poll
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads one control of a button poll as the wire gives it (`controllerType` and its `rect`: x, y, width, height).
 */
class OptionTypeAdapter : JsonDeserializer<Poll.PollOption> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Poll.PollOption {
        val obj = json.asJsonObject
        // Every key is required here: a missing rect or field throws instead of falling back,
        // unlike the poll result adapter.
        val rect = obj.getAsJsonObject("rect")
        return Poll.PollOption(
            type = obj.get("controllerType").asString,
            width = rect.get("width").asInt,
            height = rect.get("height").asInt,
            x = rect.get("x").asInt,
            y = rect.get("y").asInt,
        )
    }
}
