/*
 * Lets Gson write Joda DateTime values as strings and read them back, using one shared
 * fixed-pattern formatter. A null value is written as JSON null, and a null element reads back as
 * null.
 */
package com.brilaro.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateTimeAdapter : JsonSerializer<DateTime?>, JsonDeserializer<DateTime?> {
    override fun serialize(src: DateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // The output carries milliseconds and a numeric offset with no colon, as in the +0100
        // form.
        return src?.toString(formatter)?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateTime? {
        // Joda throws IllegalArgumentException on text that does not match the pattern, and the
        // parsed instant comes back in the default zone, not the offset it was written with.
        return json?.asString?.let { formatter.parseDateTime(it) }
    }

    companion object {
        val formatter: DateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ss.SSSZ")
    }
}
