/*
 * Builds the dashboard state from a parsed link: a playback summary from the link's room and owner
 * fields when it has a non-blank playback link, otherwise classes loaded through the view model.
 */
package com.brilaro.student.screens.dashboard

import session.connect.ParsedLink
import app.dashboard.listeners.GuestLoginData

class ClassListLoader(
    private val parsedLink: ParsedLink,
    private val viewModel: DashboardViewModel,
) {
    suspend fun load(guestLogin: GuestLoginData): DashboardState {
        val playbackLink = parsedLink.url.playbackLink
        return if (!playbackLink.isNullOrBlank()) {
            // Falls back to the playback link, then to an empty string; missing owner fields below
            // also become empty strings.
            val roomName = parsedLink.displayRoomName ?: parsedLink.url.playbackLink ?: ""
            DashboardState.PlaybackInfo(
                roomName,
                parsedLink.owner?.picture ?: "",
                parsedLink.owner?.name ?: "",
                parsedLink.owner?.email ?: ""
            )
        } else {
            val data = viewModel.loadClasses()
            DashboardState.ClassesState(data, guestLogin.guest)
        }
    }
}
