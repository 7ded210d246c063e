package app.participants2

/** The source of the instructor's shared-screen participant, as ParticipantRepositories names it. */
typealias InstructorScreenParticipantSource = InstructorScreenParticipantUseCase
