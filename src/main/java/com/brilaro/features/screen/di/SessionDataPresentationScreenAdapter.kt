/*
 * Passes a primitive JSON value's text to SessionDataPresentationScreen.fromName. For a JSON null
 * or non-primitive value it passes null, so fromName's parameter must be nullable.
 */
package com.brilaro.features.screen.di

import app.presentation.SessionDataPresentationScreen
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a screen by its name, ignoring case; an unknown name reads as null.
 */
class SessionDataPresentationScreenAdapter : JsonDeserializer<SessionDataPresentationScreen?> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): SessionDataPresentationScreen? =
        SessionDataPresentationScreen.fromName(json.takeIf { it.isJsonPrimitive }?.asString)
}
