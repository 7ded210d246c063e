/*
 * Groups the socket notifier, the host playback state and the current meeting repository.
 */
package app.playback

import app.playback.repository.PlaybackHostState
import session.connect.CurrentMeetingRepository

class PlaybackRoomHolder(
    val session: SocketNotifier,
    val currentPlaybackRepository: PlaybackHostState,
    val classroomRepository: CurrentMeetingRepository
)
