package ui

/** Tells the instructor requests of a list apart (RequestDiffCallback). */
typealias InstructorRequestDiffCallback = app.conference.ui.RequestDiffCallback
