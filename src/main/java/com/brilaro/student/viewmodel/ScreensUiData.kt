/*
 * Lobby is a single object with a fixed string form, while Room carries the count as data.
 */
package com.brilaro.student.viewmodel

/**
 * Whether the class screen shows the lobby (waiting before the room) or the room with its
 * participant count.
 */
sealed class ScreensUiData {
    object Lobby : ScreensUiData() {
        override fun toString() = "Lobby"
    }

    data class Room(val count: Int) : ScreensUiData()
}
