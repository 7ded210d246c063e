/*
 * Names the three lobby modes as a closed set, so a when over them can be exhaustive.
 */
package app.meeting.event

/**
 * What the lobby offers for the room it was opened with: the live class (with its playback rooms),
 * a playback room the user may also leave for the live class, or a playback room only (a guest).
 */
enum class MeetingEventType {
    Live,
    PlaybackRecord,
    PlaybackGuest,
}
