/*
 * Pauses the fragment's video sinks, then navigates to the tables destination. The constructor
 * flag is passed in the argument bundle under the key "leaveMeetingOnExit", so the destination
 * gets the flag chosen by whoever built this action.
 */
package app.conference.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.students.R

class GoToTablesAction(
    private val fragment: ConferenceFragment,
    private val leaveMeetingOnExit: Boolean
) : () -> Unit {

    override fun invoke() {
        fragment.videoSinkRepository.pause()
        fragment.findNavController().navigate(
            resId = R.id.tablesFragment,
            args = bundleOf("leaveMeetingOnExit" to leaveMeetingOnExit)
        )
    }

}
