/*
 * Shows or hides the fragment's loading progress view. 0 and 8 are View.VISIBLE and View.GONE, so
 * a hidden view takes no layout space.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment

internal class ProgressVisibilityUpdater(
    private val fragment_: ConferenceFragment,
    private val visible_: Boolean,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val fragment: ConferenceFragment = fragment_
        val visible: Boolean = visible_
        fragment.getBinding().loadingLayout.progress.setVisibility(if (visible) 0 else 8)
    }

}
