/*
 * Maps a meeting event type to the lobby's tabs: whether the live-class tab is visible and which
 * tab gets selected.
 */
package app.lobby

import android.view.View
import app.meeting.event.MeetingEventType
import com.brilaro.student.screens.lobby.LobbyFragment

internal class LobbyPlaybackVisibilityHandler(
    val fragment: LobbyFragment,
) : (MeetingEventType) -> Unit {
    override operator fun invoke(it: MeetingEventType) {
        val binding = fragment.binding
        // A playback guest gets only the playback tab, so the live tab is hidden before playback
        // is selected.
        if (it == MeetingEventType.PlaybackGuest) {
            binding.liveClass.visibility = View.GONE
            binding.configurationTabView.postSelectView(binding.playbackRoom)
        } else if (it == MeetingEventType.PlaybackRecord) {
            binding.liveClass.visibility = View.VISIBLE
            binding.configurationTabView.postSelectView(binding.playbackRoom)
        } else {
            // Every other event type shows the live tab and selects it.
            binding.liveClass.visibility = View.VISIBLE
            binding.configurationTabView.postSelectView(binding.liveClass)
        }
    }
}
