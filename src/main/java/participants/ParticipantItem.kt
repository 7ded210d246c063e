package participants

/** The instructor and podium lists' item, as the option callback names it. */
typealias ParticipantItem = com.brilaro.student.screens.conference.UiParticipant
