package app.poll2

/**
 * What a poll control is, as the instructor's poll names it on the wire (`controllerType`, for
 * example "A" or "B"); the poll keeps it as given.
 */
typealias ControllerType = String

/** The poll control's type under the name the playback parser uses: the same wire label. */
typealias PollOptionType = ControllerType
