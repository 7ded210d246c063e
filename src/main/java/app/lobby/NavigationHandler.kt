/*
 * Turns each MeetingNavigation event into NavDirections and navigates the lobby fragment's
 * NavController with it. Back uses LobbyToTablesAction with true, while leave and end use
 * action-only directions to the conference and playback destinations.
 */
package app.lobby

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.brilaro.student.screens.lobby.LobbyFragment
import com.brilaro.student.viewmodel.MeetingNavigation
import com.brilaro.students.R

class NavigationHandler(
    private val fragment: LobbyFragment,
) : Function1<MeetingNavigation, Unit> {

    override fun invoke(navigation: MeetingNavigation) {
        // This when has no else, so a new MeetingNavigation case will not compile until it is
        // mapped here.
        val direction: NavDirections = when (navigation) {
            MeetingNavigation.BackNavigation -> {
                LobbyToTablesAction(true)
            }
            MeetingNavigation.LeaveNavigation -> {
                ActionOnlyNavDirections(R.id.action_lobbyFragment_to_conferenceFragment)
            }
            MeetingNavigation.EndNavigation -> {
                ActionOnlyNavDirections(R.id.action_lobbyFragment_to_playbackFragment)
            }
        }

        fragment.findNavController()
            .navigate(direction)
    }
}
