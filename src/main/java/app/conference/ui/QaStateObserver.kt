/*
 * Reflects the Q&A state on the fragment's button alpha, lock icon, unread badge and
 * pollViewAction counter.
 */
package app.conference.ui

import android.view.View
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.student.viewmodel.QaState

internal class QaStateObserver(
    private val fragment_: ConferenceFragment,
) : Function1<QaState?, Unit> {
    override fun invoke(qaState: QaState?): Unit {
        val fragment: ConferenceFragment = fragment_
        // Locked dims the button, shows the lock, hides the badge and resets the counter to 0.
        if (qaState == QaState.Locked) {
            fragment.getBinding().qaButton.setAlpha(0.5f)
            fragment.getBinding().qaLock.setVisibility(View.VISIBLE)
            fragment.getBinding().qaUnreadBadge.setVisibility(View.GONE)
            fragment.pollViewAction.update(0)
        } else {
            // Only Unread carries a count. Null or any other state leaves every view as it was.
            if (qaState is QaState.Unread) {
                fragment.getBinding().qaButton.setAlpha(1.0f)
                fragment.getBinding().qaLock.setVisibility(View.GONE)
                fragment.getBinding().qaUnreadBadge.setVisibility(View.VISIBLE)
                fragment.pollViewAction.update(qaState.count)
            }
        }
    }

}
