package app.members.participants

/** The mapping of the table's students to UI participants (its listen), as the students page holds it. */
typealias RoleSource = UiParticipantDataUseCase
