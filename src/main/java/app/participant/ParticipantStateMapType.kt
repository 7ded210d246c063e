/*
 * Type token letting Gson read a JSON object keyed by string into participant update data.
 */
package app.participant

internal class ParticipantStateMapType : com.google.gson.reflect.TypeToken<Map<String, ParticipantUpdateData>>()
