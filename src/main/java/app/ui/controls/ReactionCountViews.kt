/*
 * Groups a count label with the formatter used to render its badge text.
 */
package app.ui.controls

import androidx.appcompat.widget.AppCompatTextView
import app.chat.ui.ChatBadgeFormatter

class ReactionCountViews(
    val label: AppCompatTextView,
    val formatter: ChatBadgeFormatter
)
