package app.poll

/** The host's "quiz on" message for a quiz the recording reaches (quizzes mode on, recording mode). */
typealias PollSelectionJson = RecordingStartMessage

/** The host's "quiz off" message once the recording leaves the quiz. */
typealias PollClearJson = RecordingStopMessage
