package video

/** The participant whose video a renderer is registered for with RoomMediaController. */
data class ParticipantCameraMapper(val participantId: String)
