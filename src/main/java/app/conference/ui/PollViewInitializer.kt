/*
 * Prepares a video tile's views. It resets the video view, registers the holder's layout and
 * poll-answer listeners, and links the poll view to the bottom results list.
 */
package app.conference.ui

import app.log.Logger2

class PollViewInitializer(
    private val holder: VideoHolderController,
) : () -> Unit {
    override fun invoke() {
        Logger2.v { "" }
        holder.binding.videoView.reset()
        holder.binding.videoView.addOnLayoutChangeListener(holder.layoutChangeListener)
        holder.binding.pollView.answerListeners.add(holder.answerListener)
        val layoutManager = holder.binding.bottomResult
        holder.binding.pollView.setResultRecycler(layoutManager)
    }
}
