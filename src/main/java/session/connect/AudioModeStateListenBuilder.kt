/*
 * Packs an enabled flag and a list of breakout snapshots into an AudioModeState exactly as given,
 * deriving nothing from either.
 */
package session.connect

import app.meeting.event.AudioModeState

class AudioModeStateListenBuilder{

    fun build(
        enabled: Boolean,
        breakouts: List<BreakoutRoomDataSnapshot>
    ): AudioModeState =
        AudioModeState(
            breakoutRoomsSnapshot = breakouts,
            enabled = enabled
        )
}
