package app.conference.ui

import app.log.Logger2
import app.collections.CrashlyticsLogger

class VideoDetachHandler(val holder: VideoHolderController) : ()->Unit {

    override fun invoke() {


        if (CrashlyticsLogger.minLevel <= 2) {
            val logger = CrashlyticsLogger.current()
            Logger2.logFile
            val message = CrashlyticsLogger.format(logger.config, "onViewDetachedFromWindow")
            if (message != null) {
                Logger2.verbose(logger.tag, message)
            }
        }
        if (CrashlyticsLogger.minLevel <= 2) {
            val logger = CrashlyticsLogger.current()
            Logger2.logFile
            val message = CrashlyticsLogger.format(logger.config, "")
            if (message != null) {
                Logger2.verbose(logger.tag, message)
            }
        }
        // Undoes the bind: clears the participant and poll and removes the answer and layout
        // listeners, so a detached view keeps no callbacks into this holder.
        holder.bindParticipant(null)
        val binding = holder.binding
        binding.pollView.listeners.remove(holder.answerListener)
        binding.videoView.removeOnLayoutChangeListener(holder.layoutChangeListener)
        holder.updatePoll(null)
    }
}
