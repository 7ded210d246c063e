package com.brilaro.media.serializers

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import mediasession.ObjectAsStringEntity

/**
 * Keeps the JSON packet verbatim, as its string form.
 */
class ObjectAsStringEntityAdapter : JsonDeserializer<ObjectAsStringEntity> {
  /**
   * json.toString() gives the compact JSON text, so nested objects and arrays come through
   * unparsed.
   */
  override fun deserialize(json: JsonElement, typeOfT: java.lang.reflect.Type?, context: com.google.gson.JsonDeserializationContext?) = ObjectAsStringEntity(json.toString())
}
