package entities

/** Who the floating window shows: participants and placeholders. */
typealias BackgroundParticipants = app.participants3.TalviZa
