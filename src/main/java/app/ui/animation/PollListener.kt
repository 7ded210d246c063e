/*
 * Declares poll-overlay callbacks with empty defaults, so each implementer overrides only what it
 * handles. onAnswer with an answer forwards to onPollAnswer, and onPageSelected forwards to
 * onPollPageChanged, so overriding the main method also covers calls made under the other name.
 */
package app.ui.animation

import app.poll2.PollAnswer

/**
 * Callbacks of a poll overlay (live PDF, video tile, playback); each user overrides only the ones
 * it handles.
 */
interface PollListener {
    fun onPollAnswer(pollAnswer: PollAnswer) {}

    /** PollView's name for [onPollAnswer]. */
    fun onAnswer(answer: PollAnswer) = onPollAnswer(answer)

    fun onPauseToggled() {}

    fun onPollPageChanged(index: Int) {}

    /** The PDF page buttons' name for [onPollPageChanged]. */
    fun onPageSelected(index: Int) = onPollPageChanged(index)

    fun onPollOpened() {}

    fun onShow() {}

    fun onHide() {}

    fun close() {}

    /** The shared file page shows a new page. */
    fun reset() {}

    /** The shared file page's maximize button. */
    fun onAnswer() {}
}
