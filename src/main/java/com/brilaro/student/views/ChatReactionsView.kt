/*
 * Shows a message's reaction counts as a row of labels and, on tap, a popup listing who reacted
 * with what. bindReactions sets each label's visibility and text from the message counts and
 * attaches the tap handler. The handler builds the popup text from message.reactions, naming users
 * through UserNameFormatter. It passes that text to showInfoPopup, which keeps the popup in the
 * view's popupWindow field.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import app.chat.ChatMessage
import app.chat.MessageMention
import app.storage.AppPreferences
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.ViewReactionsBinding
import com.brilaro.students.R

class ChatReactionsView(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {

    /**
     * Exposed as plain fields; popupWindow holds the popup currently shown from this view, if any.
     */
    @JvmField val binding: ViewReactionsBinding
    @JvmField var popupWindow: PopupWindow? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_reactions, this)
        binding = ViewReactionsBinding.bind(this)
    }

    fun bindReactions(message: ChatMessage, userNames: Map<String, String>) {
        // A reaction is shown only when its count is at least one; each label is the count
        // followed by the emoji. With none, the row is hidden (the message holders lay out without it).
        isVisible = message.likeCount + message.fireCount + message.smileCount + message.questionCount + message.dislikeCount > 0
        binding.reactionLike.isVisible = message.likeCount > 0
        binding.reactionLike.text = "${message.likeCount} \ud83d\udc4d"

        binding.reactionFire.isVisible = message.fireCount > 0
        binding.reactionFire.text = "${message.fireCount} \ud83d\udd25"

        binding.reactionSmile.isVisible = message.smileCount > 0
        binding.reactionSmile.text = "${message.smileCount} \ud83d\ude42"

        binding.reactionQuestion.isVisible = message.questionCount > 0
        binding.reactionQuestion.text = "${message.questionCount} \u2753"

        binding.reactionDislike.isVisible = message.dislikeCount > 0
        binding.reactionDislike.text = "${message.dislikeCount} \ud83d\udc4e"

        // The popup text is built at tap time from the message captured by this bind.
        binding.root.setThrottledClickListener {
            // Groups reactions by reaction id. Each group becomes one line: its users sorted by
            // user and formatted, joined with commas, then a colon and the id. For example, two
            // users on one id give a single line with two names.
            val text = message.reactions.groupBy { it.reaction.id }.filterValues { it.isNotEmpty() }
                .mapValues { (_, users) ->
                    users.sortedBy { it.user }.map(UserNameFormatter(userNames)).joinToString(", ")
                }.map { "${it.value}: ${it.key}" }.joinToString(separator = "\n")

            showInfoPopup(this, text)
        }
    }

    /**
     * Turns a mention into a display name: it looks up userId in names, falls back to the raw
     * userId, then formats the result.
     */
    class UserNameFormatter(private val names: Map<String, String>) :
        (MessageMention) -> String {

        override fun invoke(it: MessageMention): String {
            val userId = it.userId
            return AppPreferences.formatUserName(names[userId] ?: userId, true)
        }
    }
}

/**
 * Shows who reacted with what ([text]) in a popup over the reactions row; the popup is kept in
 * [ChatReactionsView.popupWindow] and replaces any earlier one.
 */
internal fun showInfoPopup(view: ChatReactionsView, text: String) {
    view.popupWindow?.dismiss()
    val padding = view.resources.getDimensionPixelSize(R.dimen.padding_8)
    val content = TextView(view.context).apply {
        this.text = text
        setPadding(padding, padding, padding, padding)
    }
    // Sized to wrap the text; the final true makes the popup focusable.
    val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    // Shown as a drop-down anchored to the reactions view.
    popup.showAsDropDown(view)
    view.popupWindow = popup
}
