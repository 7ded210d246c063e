package app.seating

/** The seating inputs under the name MeetingTableCombiner and ParticipantListCombiner give them. */
typealias Options = SeatingOptions
