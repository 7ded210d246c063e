package playback

import avatar.Participant

/** The playback room's participants as the playback view model publishes them. */
typealias ParticipantsInfo = List<Participant>
