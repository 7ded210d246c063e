/*
 * Holds one participant's ids, with mutable stream and track ids, and reads its name through the
 * display data at each access. matchesUserId compares the parts before the first '/', so
 * "u1/tableScreen" matches "u1". Example of updateTracks: tracks (a1, v1) updated with
 * TrackId(audioKey = null, videoKey = v2) become (a1, v2) under the new stream id.
 */
package avatar

/**
 * A member of the class: one user (or one shared screen) with its stream and track ids.
 * The track ids become null when the track goes away.
 */
data class Participant(
    val userId: String,
    var streamId: String,
    var videoTrackId: String?,
    var audioTrackId: String?,
    val role: MeetingParticipantRole,
    val data: ParticipantDisplayData
) {
    val name: String?
        get() = data.name()

    /** The key of the participant's tile and engagement events: its user id (a shared screen's is "<user>/<screen role>"). */
    val id: String
        get() = userId

    /**
     * True when [id] names the same user; a screen's id ("<user>/<screen role>") matches its
     * owner's.
     */
    fun matchesUserId(id: String?): Boolean =
        id != null && id.substringBefore('/') == userId.substringBefore('/')

    /**
     * Takes the stream id and the tracks it carries; a track absent from [trackId] is kept.
     */
    fun updateTracks(streamId: String, trackId: TrackId) {
        this.streamId = streamId
        trackId.videoKey?.let { videoTrackId = it }
        trackId.audioKey?.let { audioTrackId = it }
    }
}
