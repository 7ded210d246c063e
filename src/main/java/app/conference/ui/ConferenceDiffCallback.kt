/*
 * Tells RecyclerView's DiffUtil how conference UI states compare, logging each decision.
 */
package app.conference.ui

import androidx.recyclerview.widget.DiffUtil
import app.log.Logger2
import app.screen.UiState

class ConferenceDiffCallback : DiffUtil.ItemCallback<UiState>() {
    override fun areContentsTheSame(oldItem: UiState, newItem: UiState): Boolean =
        (oldItem == newItem).also {
            Logger2.d("areContentsTheSame = $it; $oldItem $newItem")
        }

    /**
     * The same UiState subclass means the same row, so a changed value redraws in place instead of
     * being removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: UiState, newItem: UiState): Boolean =
        (oldItem::class == newItem::class).also {
            Logger2.d("areItemsTheSame = $it; $oldItem $newItem")
        }
}
