/*
 * Derives a role and a track kind from a track id's prefix. roleFromTrackId parses the text before
 * the first '_' through MeetingParticipantRole.fromValue, and trackTypeOf maps the two
 * non-participant roles to TrackType.
 */
package avatar

object TrackRoles {
    /**
     * A track id reads "<role>_<encoded user>_<suffix>-video" (or "-audio"); the role is the part
     * before the first '_'. An id without a known role prefix gives [MeetingParticipantRole.NoneRole.NONE].
     */
    fun roleFromTrackId(trackId: String): MeetingParticipantRole =
        MeetingParticipantRole.fromValue(trackId.substringBefore('_'))

    /**
     * The kind of a track that is not a participant's own camera or microphone: a gallery video
     * ([TrackType.GalleryVideo]) or a track without a known role ([TrackType.None]); null for the
     * tracks of participants and screens.
     */
    fun trackTypeOf(trackId: String): TrackType? = when (roleFromTrackId(trackId)) {
        // Example: "galleryVideo_x_1-video" has the prefix "galleryVideo" and gives GalleryVideo;
        // an id with no '_' is parsed whole, so "abc-video" gives None.
        MeetingParticipantRole.GalleryVideoRole.GALLERY_VIDEO -> TrackType.GalleryVideo
        MeetingParticipantRole.NoneRole.NONE -> TrackType.None
        else -> null
    }
}
