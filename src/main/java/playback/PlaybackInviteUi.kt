package playback

import app.playback2.PlaybackInviteLinks

/** What the playback room's invite-link button shows: whether this user is the host, the host's name, the links and the room's mode. */
data class PlaybackInviteUi(
    val host: Boolean,
    val hostName: String,
    val links: PlaybackInviteLinks?,
    val mode: PlaybackMode?,
)
