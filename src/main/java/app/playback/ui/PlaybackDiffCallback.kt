/*
 * Diff rules for UiState rows: two rows are the same item only when equal, and their contents
 * count as unchanged whenever both have the same class.
 */
package app.playback.ui

import androidx.recyclerview.widget.DiffUtil
import app.screen.UiState

class PlaybackDiffCallback : DiffUtil.ItemCallback<UiState>() {
    override fun areItemsTheSame(
        oldItem: UiState,
        newItem: UiState
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: UiState,
        newItem: UiState
    ): Boolean = oldItem::class == newItem::class
}
