/*
 * Handles a click on a reaction in the popup: it passes the reaction and its message to the view
 * model, then dismisses the popup.
 */
package app.chat.ui

import android.view.View
import android.widget.PopupWindow
import app.chat.ChatMessage
import app.chat.Reaction
import com.brilaro.student.screens.chat.ChatViewModel

class ReactionPopupClickHandler(
    private val popupWindow: PopupWindow,
    private val message: ChatMessage,
    private val reaction: Reaction,
    private val viewModel: ChatViewModel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.setReaction(reaction, message)
        popupWindow.dismiss()
    }
}
