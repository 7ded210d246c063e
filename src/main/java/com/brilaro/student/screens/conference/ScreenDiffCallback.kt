/*
 * Tells DiffUtil when two list entries are the same participant and when their shown state is
 * unchanged.
 */
package com.brilaro.student.screens.conference

import androidx.recyclerview.widget.DiffUtil
import app.log.Logger2

class ScreenDiffCallback : DiffUtil.ItemCallback<ParticipantItem>() {

    /**
     * Uses full equality, so any changed field makes DiffUtil rebind the row.
     */
    override fun areContentsTheSame(oldItem: ParticipantItem, newItem: ParticipantItem): Boolean {
        val sameUser = oldItem == newItem
        Logger2.v { "Comparing $oldItem $newItem = $sameUser" }
        return sameUser
    }

    override fun areItemsTheSame(oldItem: ParticipantItem, newItem: ParticipantItem): Boolean {
        // Two instructors with null participants both have null ids, so they count as the same
        // item.
        return if (oldItem is UiParticipant.UiInstructor && newItem is UiParticipant.UiInstructor) {
            oldItem.participant?.participant?.userId == newItem.participant?.participant?.userId
        } else if (oldItem is UiParticipant.UiStudent && newItem is UiParticipant.UiStudent) {
            oldItem.participant.participant.userId == newItem.participant.participant.userId
        } else {
            // An instructor and a student never match, so a role change is a remove plus an
            // insert.
            false
        }
    }

}
