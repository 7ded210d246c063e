package errors

/**
 * Reported when the app leaves a playback room that stayed idle in the background (nobody speaking,
 * no video, no shared screen) for 15 minutes (PlaybackInactivityTimeoutDaemon).
 */
class SessionDuplicateException : Exception("Left the playback room after 15 minutes without activity")
