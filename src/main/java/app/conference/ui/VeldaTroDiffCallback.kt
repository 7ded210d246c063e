/*
 * DiffUtil callback for VeldaTroOption. Items match by index alone, ignoring pollId, and their
 * contents match only when all data-class fields are equal.
 */
package app.conference.ui

import androidx.recyclerview.widget.DiffUtil

class VeldaTroDiffCallback : DiffUtil.ItemCallback<VeldaTroOption>() {

    override fun areContentsTheSame(oldItem: VeldaTroOption, newItem: VeldaTroOption): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: VeldaTroOption, newItem: VeldaTroOption): Boolean {
        return oldItem.index == newItem.index
    }
}
