/*
 * Two-case sealed state: a stateless Empty singleton, or a Loaded snapshot of one class's rooms.
 */
package com.brilaro.student.screens.lobby

import api.rsp.PlaybackPublicRoomInfo

/**
 * The public playback rooms of the lobby's class: none (yet), or the rooms last polled.
 */
sealed class RoomsState {
    object Empty : RoomsState()

    data class Loaded(
        @JvmField val roomName: String,
        @JvmField val rooms: List<PlaybackPublicRoomInfo>,
    ) : RoomsState()
}
