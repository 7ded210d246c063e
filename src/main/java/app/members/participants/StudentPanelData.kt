package app.members.participants

import avatar.Participant

/** The participants with the ids on the panel, as StudentNamesFlow reads them. */
data class StudentPanelData(val participants: List<Participant>, val panel: List<String>)
