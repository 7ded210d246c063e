/*
 * Turns a primitive JSON value into a PollType through PollType.from. A JSON null or non-primitive
 * value gives null without calling from.
 */
package com.brilaro.features.poll.di

import app.poll2.PollType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a poll's operation (pollOperation) by its wire name, e.g. "MULTIPLE"; an unknown name reads as null.
 */
class OperationTypeAdapter : JsonDeserializer<PollType?> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): PollType? =
        json.takeIf { it.isJsonPrimitive }?.asString?.let { PollType.from(it) }
}
