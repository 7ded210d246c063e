/*
 * Routes each PollListener callback to an open no-op hook of a different name, so a subclass
 * overrides only the hooks it needs.
 */
package ui

import app.poll2.PollAnswer
import app.ui.animation.PollListener

/**
 * The shared file page's listener as the class screen writes it: the page the student turns to and
 * the answers to a poll over the file.
 */
abstract class ControlListener : PollListener {
    open fun onPageChanged(page: Int) {}

    open fun onPollAnswered(pollAnswer: PollAnswer?) {}

    override fun onPollPageChanged(index: Int) = onPageChanged(index)

    override fun onPollAnswer(pollAnswer: PollAnswer) = onPollAnswered(pollAnswer)
}
