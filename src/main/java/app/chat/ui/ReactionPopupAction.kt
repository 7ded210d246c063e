/*
 * Shows a popup of reactions and message actions over a chat message. It makes the fragment's
 * reactions overlay visible, inflates and measures the popup, and places it at the anchor's screen
 * position. Each reaction button passes a ParticipantRole through a ReactionPopupClickHandler that
 * holds the popup, the message and the view model. Edit, start-topic, delete and copy get their
 * own listeners, each given the popup. Button visibility depends on authorship, the reply flag,
 * the access state and the content type. The popup is stored on the fragment, and its dismiss
 * listener is set last.
 */
package app.chat.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import app.background.ExpandHandler
import app.background.ReactionSmileListener
import app.background2.ReactionDislikeListener
import app.chat.ChatMessage
import app.chat.MessageContent
import app.chat.ParticipantRole
import app.compat.PopupCompat
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.ViewChatReactionsPopupBinding
import com.brilaro.student.screens.chat.ChatFragment
import com.brilaro.students.R

class ReactionPopupAction(private val fragment: ChatFragment) : Function4<View, Boolean, ChatMessage, ChatAccessState, Unit> {
    override fun invoke(anchorView: View, allowReplyIn: Boolean, message: ChatMessage, chatAccessState: ChatAccessState) {
        fragment.binding.reactionsOverlay.visibility = View.VISIBLE
        val chatReactionsPopup = fragment.chatReactionsPopup
        // create a popup reactions menu
        val context = fragment.requireContext()
        val inflater = LayoutInflater.from(context)
        val res = context.resources
        val popupBinding = ViewChatReactionsPopupBinding.inflate(inflater)
        val width = res.getDimensionPixelSize(R.dimen.chat_reactions_window_width)
        val popup = PopupWindow(popupBinding.root, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.overlapAnchor = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            PopupCompat.allowOverCutout(popup)
        // Measures the content at exactly the window width, with unbounded height.
        popupBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val locationInWindow = IntArray(2)
        // Fills the array with the anchor's x and y in screen coordinates, which showAtLocation
        // below uses as offsets from the top start.
        anchorView.getLocationOnScreen(locationInWindow)
        val fromMe = chatReactionsPopup.userDataRepository.currentUserId.get() == message.author
        // For the user's own messages, the popup's right edge lines up with the anchor's right
        // edge. For example, an anchor at x=100 that is 600 wide, with a popup 400 wide, gives
        // xOff 300. For other messages, the popup's left edge matches the anchor's.
        val xOff = if (fromMe) locationInWindow[0] + anchorView.measuredWidth - width else locationInWindow[0]
        popup.showAtLocation(anchorView, Gravity.START or Gravity.TOP, xOff, locationInWindow[1])
        val viewModel = fragment.viewModel
        popupBinding.reactionFire.setThrottledClickListener(ExpandHandler(
            ReactionPopupClickHandler(popup, message, ParticipantRole.Fire, viewModel)))
        popupBinding.reactionDislike.setThrottledClickListener(ReactionDislikeListener(
            ReactionPopupClickHandler(popup, message, ParticipantRole.DisLike, viewModel)))
        popupBinding.reactionSmile.setThrottledClickListener(ReactionSmileListener(
            ReactionPopupClickHandler(popup, message, ParticipantRole.Smile, viewModel)))
        popupBinding.reactionLike.setThrottledClickListener(ReactionLikeListener(
            ReactionPopupClickHandler(popup, message, ParticipantRole.Like, viewModel)))
        popupBinding.reactionQuestion.setThrottledClickListener(ReactionQuestionListener(
            ReactionPopupClickHandler(popup, message, ParticipantRole.Question, viewModel)))
        popupBinding.edit.setThrottledClickListener(EditMessageListener(EditMessageAction(fragment), message, popup))
        popupBinding.startTopic.setThrottledClickListener(StartTopicListener(viewModel, message, popup))
        popupBinding.delete.setThrottledClickListener(DeleteMessageListener(
            DeleteMessageAction(message, fragment), popup))
        popupBinding.copy.setThrottledClickListener(CopyMessageListener(CopyMessageAction(message, fragment), popup))
        // Start-topic shows only when the caller allows replying in.
        popupBinding.startTopic.isVisible = allowReplyIn
        // Delete needs the current user to be the author. Edit also needs an access state other
        // than DisabledStaff.
        popupBinding.delete.isVisible = fromMe
        popupBinding.edit.isVisible = fromMe && chatAccessState !is ChatAccessState.DisabledStaff
        // Copy appears only for text content.
        popupBinding.copy.isVisible = message.content is MessageContent.TextContent
        fragment.reactionsPopup = popup
        // The dismiss listener receives the fragment, whose overlay was made visible at the start.
        popup.setOnDismissListener(ReactionsOverlayDismissListener(fragment))
    }
}
