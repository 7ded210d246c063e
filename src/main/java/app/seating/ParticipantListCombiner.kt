/*
 * Exposes the SessionData constructor as a four-argument suspend combiner function.
 */
package app.seating

import avatar.Participant

val ParticipantListCombiner: suspend (List<Participant>, Options, List<String>, Map<String, String>) ->
SessionData = ::SessionData
