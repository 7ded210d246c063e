/*
 * Detaches the history list's adapter so the inner list holds none while its view is off screen.
 */
package app.playback.ui

class ClearAdapterAction(
    private val holder: PlaybackHistoryViewHolder,
) : () -> Unit {
    override fun invoke() {
        holder.binding.historyList.adapter = null
    }
}
