/*
 * Shows a reaction count next to its icon, with -1 meaning the whole badge is hidden.
 */
package app.ui.controls

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.chat.ui.ChatBadgeFormatter

class ReactionCountBinder(
    private val countText: AppCompatTextView,
    private val icon: AppCompatImageView,
    private val formatter: ChatBadgeFormatter
) {

    fun setCount(count: Int) {
        countText.apply {
            when (count) {
                -1 -> {
                    visibility = View.GONE
                    icon.visibility = visibility
                    return
                }
                else -> {
                    visibility = View.VISIBLE
                    icon.visibility = visibility
                }
            }
            // The icon stays visible for any other count, but the text shows only above zero. For
            // example, 0 shows the icon without text, and 5 shows both with the formatted badge.
            visibility = if (count > 0) View.VISIBLE else View.GONE
            text = formatter.formatBadgeCount(count)
        }
    }
}
