package polls

/** Sends the student's poll answers (AnswerPollJob calls it through ClassRoomViewModel). */
typealias ParticipantCameraMapper = app.poll.PollAnswerUseCase
