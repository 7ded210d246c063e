package app.media.events

/** One user's audio for the media subscription: the user id and the flag the subscription steps merge and read. */
data class UserAudioState(val userId: String, val muted: Boolean)
