/*
 * Holds three Gson deserializers that keep whiteboard JSON as text instead of mapping it to
 * fields. Each uses JsonElement.toString, which writes the element back out as compact JSON.
 */
package com.brilaro.features.whiteboard.adapters

import app.whiteboard.HistoryEditObject
import app.whiteboard.HistoryObject
import app.whiteboard.WhiteboardShape
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The whiteboard's objects arrive as JSON; the app keeps each one's parts as their JSON text (so an id keeps its
 * quotes, which WhiteboardConnectionService strips), as ObjectAsStringEntityAdapter does for media packets.
 */
class HistoryEditObjectAdapter : JsonDeserializer<HistoryEditObject> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?) =
        json.asJsonObject.let { HistoryEditObject(it["data"].toString(), it["id"].toString()) }
}

/** A history entry: its object's JSON text and its time. */
class HistoryObjectAdapter : JsonDeserializer<HistoryObject> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?) =
        json.asJsonObject.let { HistoryObject(it["data"].toString(), it["ts"]?.asLong ?: 0L) }
}

/** A shape: its JSON text. */
class WhiteboardShapeAdapter : JsonDeserializer<WhiteboardShape> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?) = WhiteboardShape(json.toString())
}
