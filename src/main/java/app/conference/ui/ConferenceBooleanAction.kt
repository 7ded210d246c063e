/*
 * A Boolean callback that wraps the value in a RoomModeUpdater and hands it to the fragment's
 * runWhenStarted instead of applying it at once.
 */
package app.conference.ui

import app.ui.util.runWhenStarted
import com.brilaro.student.screens.conference.ConferenceFragment

internal class ConferenceBooleanAction(private val fragment: ConferenceFragment) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(active: Boolean) {
        fragment.runWhenStarted(RoomModeUpdater(fragment, active))
    }
}
