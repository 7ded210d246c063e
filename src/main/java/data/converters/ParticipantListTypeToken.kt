/*
 * Captures VeldaTroDataEvent<VeldaTroAnswersEvent> as a full generic Type for Gson's fromJson.
 */
package data.converters

import app.poll2.VeldaTroAnswersEvent
import app.poll2.VeldaTroDataEvent
import com.google.gson.reflect.TypeToken

internal class ParticipantListTypeToken : TypeToken<VeldaTroDataEvent<VeldaTroAnswersEvent>>()
