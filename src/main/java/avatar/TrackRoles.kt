package avatar

object TrackRoles {
    /**
     * A track id reads "<role>_<encoded user>_<suffix>-video" (or "-audio"); the role is the part
     * before the first '_'. An id without a known role prefix gives [MeetingParticipantRole.NoneRole.NONE].
     */
    fun roleFromTrackId(trackId: String): MeetingParticipantRole =
        MeetingParticipantRole.fromValue(trackId.substringBefore('_'))
}
