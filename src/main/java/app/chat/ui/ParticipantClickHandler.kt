/*
 * A click listener that, for kind 1, hands one fixed participant to two callbacks in turn.
 */
package app.chat.ui

import android.view.View
import app.members.UiParticipant

/**
 * A gallery tile's click: kind 1 hands the tile's participant to the primary, then to the
 * secondary action (as the instructor tile's throttled click does).
 */
class ParticipantClickHandler(
    private val kind: Int,
    private val participant: UiParticipant,
    private val onPrimaryAction: (UiParticipant) -> Unit,
    private val onSecondaryAction: (UiParticipant) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // For any kind other than 1 the click does nothing.
        when (kind) {
            1 -> {
                onPrimaryAction(participant)
                // The secondary action runs only after the primary one returns, and both receive
                // the same participant.
                onSecondaryAction(participant)
            }
        }
    }
}
