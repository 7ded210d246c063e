/*
 * Diff rules for playback room lists: rows are matched by room name, and a matched row is redrawn
 * when the two items are not equal.
 */
package app.lobby

import androidx.recyclerview.widget.DiffUtil

class PlaybackRoomDiffCallback : DiffUtil.ItemCallback<PlaybackRoomData>() {
    override fun areItemsTheSame(oldItem: PlaybackRoomData, newItem: PlaybackRoomData): Boolean {
        return oldItem.roomName == newItem.roomName
    }

    override fun areContentsTheSame(oldItem: PlaybackRoomData, newItem: PlaybackRoomData): Boolean {
        return oldItem == newItem
    }
}
