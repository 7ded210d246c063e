/*
 * Turns an unread count into badge text: 10 or more gives "9+", and anything else gives the number
 * itself.
 */
package app.chat.ui

import android.content.Context

class ChatBadgeFormatter(val context: Context) {
    fun formatBadgeCount(count: Int): String {
        return if (count > 9) {
            "9+"
        } else {
            count.toString()
        }
    }
}
