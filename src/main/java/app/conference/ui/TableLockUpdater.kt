/*
 * Shows the table lock state. Locked sets the change-table button to half alpha and shows the lock
 * icon; unlocked restores full alpha and hides the icon with GONE.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment

internal class TableLockUpdater(
    private val fragment_: ConferenceFragment,
    private val locked_: Boolean,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val fragment: ConferenceFragment = fragment_
        val locked: Boolean = locked_
        fragment.getBinding().changeTableButton.setAlpha(if (locked) 0.5f else 1.0f)
        fragment.getBinding().tableLock.setVisibility(if (locked) 0 else 8)
    }

}
