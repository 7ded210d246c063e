/*
 * Applies room or table mode to the fragment. It runs the switch action on every call except the
 * first, stores the mode, rewires the click listener with it and sets the matching label.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.students.R
import app.ui.util.ViewUtils

internal class RoomModeUpdater(
    private val fragment_: ConferenceFragment,
    private val roomMode_: Boolean,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val fragment: ConferenceFragment = fragment_
        val roomMode: Boolean = roomMode_
        // The tag is null until the first call sets it, so the first mode is shown without
        // RoomModeSwitchAction. The check must come before setTag.
        if (fragment.getBinding().roomModeContainer.getTag() != null) {
            ViewUtils.runWith(
                fragment,
                RoomModeSwitchAction(fragment, roomMode)
            )
        }
        fragment.getBinding().roomModeContainer.setTag(roomMode)
        ViewUtils.setClickListener(
            fragment.getBinding().roomMode,
            RoomModeClickAction(fragment, roomMode)
        )
        if (roomMode) {
            fragment.getBinding().roomMode.setText(R.string.room_mode)
        } else {
            fragment.getBinding().roomMode.setText(R.string.table_mode)
        }
    }

}
