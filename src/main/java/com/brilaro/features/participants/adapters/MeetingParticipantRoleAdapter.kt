/*
 * Converts MeetingParticipantRole to and from its string wire value through Gson's streaming API.
 * Writing uses the role's value and reading uses fromValue, so a round trip holds as long as those
 * two agree.
 */
package com.brilaro.features.participants.adapters

import avatar.MeetingParticipantRole
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a participant role as its wire value ("prof", "student", ...); an unknown value
 * reads as NoneRole.NONE.
 */
class MeetingParticipantRoleAdapter : TypeAdapter<MeetingParticipantRole>() {
    override fun write(out: JsonWriter, value: MeetingParticipantRole?) {
        if (value == null) out.nullValue() else out.value(value.value)
    }

    override fun read(reader: JsonReader): MeetingParticipantRole? {
        // A JSON null must be consumed with nextNull, or the reader stays on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return MeetingParticipantRole.fromValue(reader.nextString())
    }
}
