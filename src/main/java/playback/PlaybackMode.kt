package playback

/** Who may join a playback room: anyone (public) or only those with the invite link (private). */
enum class PlaybackMode { PUBLIC, PRIVATE }
