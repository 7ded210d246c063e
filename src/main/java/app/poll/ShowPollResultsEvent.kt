package app.poll

/** The POLL_RESULTS event under the name the poll daemon uses. */
typealias ShowPollResultsEvent = PollResultsEvent
