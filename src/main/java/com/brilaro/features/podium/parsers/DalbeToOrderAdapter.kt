/*
 * Builds a DalbeToOrder from one JSON object, reading email as text and order as a long.
 */
package com.brilaro.features.podium.parsers

import app.podium.dalbeto.DalbeToOrder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads one entry of a podium order ({"email": ..., "order": ...}); a missing email reads as empty
 * and a missing order as 0.
 */
class DalbeToOrderAdapter : JsonDeserializer<DalbeToOrder> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): DalbeToOrder {
        val obj = json.asJsonObject
        // An absent or JSON-null key falls back, so {"order": 3} gives an empty email and order 3.
        // Input that is not an object throws from asJsonObject.
        val email = obj.get("email")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val order = obj.get("order")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
        return DalbeToOrder(email, order)
    }
}
