/*
 * Cleans up a video tile's holder when its view leaves the window. It writes two verbose log
 * entries, the second with an empty message, and then releases the participant, listeners and poll
 * that binding attached.
 */
package app.conference.ui

import app.log.Logger2

class VideoDetachHandler(val holder: VideoHolderController) : ()->Unit {

    override fun invoke() {


        if (Logger2.level <= 2) {
            val logger = Logger2.target()
            Logger2.logFile
            val message = Logger2.format(logger.method, "onViewDetachedFromWindow")
            if (message != null) {
                Logger2.v(logger.tag, message)
            }
        }
        if (Logger2.level <= 2) {
            val logger = Logger2.target()
            Logger2.logFile
            val message = Logger2.format(logger.method, "")
            if (message != null) {
                Logger2.v(logger.tag, message)
            }
        }
        // The participant is unbound first, then the poll answer listener and the layout-change
        // listener are removed, and finally the poll is cleared, so the detached view keeps no
        // callbacks into the holder.
        holder.bindParticipant(null)
        val binding = holder.binding
        binding.pollView.listeners.remove(holder.answerListener)
        binding.videoView.removeOnLayoutChangeListener(holder.layoutChangeListener)
        holder.updatePoll(null)
    }
}
