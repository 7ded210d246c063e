/*
 * PollListener whose three callbacks do nothing; it is open so subclasses can override only what
 * they need.
 */
package app.conference.ui

import app.ui.animation.PollListener

open class NoOpViewListener : PollListener {
    override fun onShow() {}
    override fun onHide() {}
    override fun close() {}
}
