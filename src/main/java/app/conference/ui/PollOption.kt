package app.conference.ui

/** A quiz option row as the option list's delegate names it. */
typealias PollOption = VeldaTroOption

/** The quiz the option belongs to, as the option row answers it. */
val VeldaTroOption.id: String
    get() = pollId
