/*
 * Builds an observer that, once the fragment is started, shows the muted overlay when muted is
 * true and hides it otherwise.
 */
package app.conference.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import com.brilaro.student.screens.conference.ConferenceFragment
import app.ui.util.runWhenStarted

typealias MutedOverlayObserver = (muted: Boolean) -> Unit

fun MutedOverlayObserver(fragment: ConferenceFragment): MutedOverlayObserver = { muted ->
    fragment.runWhenStarted {
        fragment.binding.mutedOverlay.visibility = if (muted) VISIBLE else GONE
    }
}
