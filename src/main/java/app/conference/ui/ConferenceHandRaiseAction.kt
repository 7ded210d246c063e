/*
 * A Boolean callback that builds an AudioOnlyVisibility from the fragment and the received value,
 * then passes it to the fragment's runWhenStarted.
 */
package app.conference.ui

import app.ui.util.runWhenStarted
import com.brilaro.student.screens.conference.ConferenceFragment

internal class ConferenceHandRaiseAction(private val fragment: ConferenceFragment) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(active: Boolean) {
        fragment.runWhenStarted(
            AudioOnlyVisibility(
                fragment,
                active
            )
        )
    }
}
