/*
 * Lets DiffUtil compare HistoryPlayback items by equality alone. Because identity also uses ==,
 * any changed field makes an item count as a different one.
 */
package app.playback.ui

import androidx.recyclerview.widget.DiffUtil
import api.rsp.HistoryPlayback

class ItemDiffCallback : DiffUtil.ItemCallback<HistoryPlayback>() {
  override fun areItemsTheSame(
    oldItem: HistoryPlayback,
    newItem: HistoryPlayback
  ): Boolean = oldItem == newItem

  override fun areContentsTheSame(
    oldItem: HistoryPlayback,
    newItem: HistoryPlayback
  ): Boolean = oldItem == newItem

}
