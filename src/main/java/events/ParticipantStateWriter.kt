package events

/** The same participant flag state as ne.ParticipantStateWriter (imported under both names). */
typealias ParticipantStateWriter = ne.ParticipantStateWriter
