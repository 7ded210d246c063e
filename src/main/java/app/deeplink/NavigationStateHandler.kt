package app.deeplink

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import com.brilaro.students.R
import com.brilaro.student.screens.main.MainActivity
import app.session.state.SessionState

class NavigationStateHandler(
    private val navigationState: SessionState,
    private val activity: MainActivity
    ) {
    fun handle() {
        val targetNav = when (navigationState) {
            is SessionState.Joining -> {
                // Held dialogs and any DialogFragment still attached are closed first so none
                // stays over the dashboard, but the rating the ended class asked for ("rating").
                activity.dialogManager.dismissAll()
                activity.supportFragmentManager.fragments.forEach {
                    if (it is DialogFragment && it.tag != "rating") {
                        it.dismiss()
                    }
                }
                NavigationTarget(R.id.dashboardFragment, null)
            }
            is SessionState.Kicked -> {
                NavigationTarget(R.id.setupFragment, null)
            }
            is SessionState.Ended -> {
                NavigationTarget(R.id.termsFragment, null)
            }
            is SessionState.Lobby -> {
                // The lobby screen reads its arguments by the keys "url" and "room", so these
                // names must match on both sides.
                val bundle = bundleOf(
                    "url" to navigationState.urlSettings,
                    "room" to navigationState.roomName
                )
                NavigationTarget(R.id.lobbyFragment, bundle)
            }
            is SessionState.Reconnecting -> {
                NavigationTarget(R.id.conferenceFragment, null)
            }
            is SessionState.Waiting -> {
                NavigationTarget(R.id.playbackFragment, null)
            }
            is SessionState.Tables -> {
                val bundle = bundleOf(
                    "leaveMeetingOnExit" to navigationState.leave
                )
                NavigationTarget(R.id.tablesFragment, bundle)
            }
            is SessionState.Failed -> {
                NavigationTarget(R.id.tutorialFragment, null)
            }
            else -> return
        }
        
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // Set new root graph with correct route
        val inflater = navController.navInflater.inflate(R.navigation.main_navigation)
        inflater.setStartDestination(targetNav.destinationId)
        
        // Replacing the graph with the target as its start destination clears the whole back
        // stack, so Back cannot return to the previous screen. A graph equal to the one set
        // (the same start destination) would only be merged into it, keeping the back stack and
        // dropping the new arguments, so the old graph's start destination is unset first.
        navController.graph.setStartDestination(0)
        navController.setGraph(inflater, targetNav.arguments)
    }
    
    
    class NavigationTarget(val destinationId: Int, val arguments: Bundle?)
}
