/*
 * Compares instructor request rows by equality for both checks, so any changed field makes
 * DiffUtil treat the row as removed and reinserted rather than updated in place.
 */
package app.conference.ui

import androidx.recyclerview.widget.DiffUtil

class RequestDiffCallback : DiffUtil.ItemCallback<InstructorRequestItem>() {

    override fun areItemsTheSame(
        oldItem: InstructorRequestItem,
        newItem: InstructorRequestItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: InstructorRequestItem,
        newItem: InstructorRequestItem
    ): Boolean {
        return oldItem == newItem
    }
}
