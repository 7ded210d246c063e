/*
 * Maps the seating strategy JSON value to one of three SeatingStrategy objects by comparing it
 * with the toString of the two named ones.
 */
package com.brilaro.feature.session.adapters

import api.rsp.SeatingStrategy
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the class's table seating strategy ("vtgStrategy"): INSTRUCTOR_CONTROLLED and
 * STUDENT_CONTROLLED by name, any other value as unrestricted.
 */
class VtgStrategyAdapter : JsonDeserializer<SeatingStrategy> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): SeatingStrategy =
        when (json.takeIf { it.isJsonPrimitive }?.asString) {
            SeatingStrategy.InstructorControlled.toString() -> SeatingStrategy.InstructorControlled
            SeatingStrategy.StudentControlled.toString() -> SeatingStrategy.StudentControlled
            else -> SeatingStrategy.UnrestrictedVtgStrategy
        }
}
