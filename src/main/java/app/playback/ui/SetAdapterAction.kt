/*
 * Puts the holder's persistent adapter back on the history list when its view attaches.
 */
package app.playback.ui

class SetAdapterAction(
    private val holder: PlaybackHistoryViewHolder,
) : () -> Unit {
    override fun invoke() {
        holder.binding.historyList.adapter = holder.adapter
    }
}
