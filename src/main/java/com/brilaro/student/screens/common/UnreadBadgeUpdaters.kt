/*
 * Both updaters write a count into a badge through ChatBadgeFormatter, and the Q&A updater also
 * sets its button's alpha. Neither keeps state, so each call fully restates the views.
 */
package com.brilaro.student.screens.common

import android.view.View
import android.widget.TextView
import app.chat.ui.ChatBadgeFormatter

/** Shows the chat button's unread badge: hidden at zero, "9+" above nine. */
class ChatUnreadBadgeUpdater(private val badge: TextView, private val formatter: ChatBadgeFormatter) {
    fun updateChatUnreadBadge(count: Int) {
        // Zero or a negative count hides the badge. The text is still set, so the formatter sees
        // every count.
        badge.visibility = if (count <= 0) View.GONE else View.VISIBLE
        badge.text = formatter.formatBadgeCount(count)
    }

    /** The same, under the name the class screen's Q&A observer calls (ConferenceFragment.pollViewAction). */
    fun update(count: Int) = updateChatUnreadBadge(count)
}

/**
 * Shows the Q&A button's unread badge: hidden at zero, "9+" above nine. A negative count (a room
 * without Q&A) dims the button, as a locked Q&A does in the live class.
 */
class QaUnreadBadgeUpdater(
    private val badge: TextView,
    private val button: View,
    private val formatter: ChatBadgeFormatter,
) {
    fun updateQaUnreadBadge(count: Int) {
        // Alpha and visibility are set separately. For example, -1 dims the button and hides the
        // badge, 0 keeps full alpha and hides the badge, and 3 shows the badge at full alpha.
        button.alpha = if (count < 0) 0.5f else 1f
        badge.visibility = if (count <= 0) View.GONE else View.VISIBLE
        badge.text = formatter.formatBadgeCount(count)
    }
}
