/*
 * Turns a tab selection in the lobby into the view model's playback mode.
 */
package app.lobby

import android.view.View
import com.brilaro.student.screens.lobby.LobbyFragment
import com.brilaro.student.ui.view.TabView
import com.brilaro.students.R

internal class LobbyTabSelectionListener(
    val fragment: LobbyFragment,
) : TabView.OnViewSelectListener {
    override fun onViewSelected(view: View) {
        val playbackMode = fragment.lobbyViewModel.playbackMode
        // Only the playback-room tab maps to PLAYBACK; any other selected view, the live tab
        // included, sets LIVE.
        val mode = if (view!!.id == R.id.playback_room) LobbyMode.PLAYBACK else LobbyMode.LIVE
        playbackMode.value = mode
    }
}
