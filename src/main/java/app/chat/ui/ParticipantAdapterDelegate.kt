/*
 * Sets up the participant adapter delegate so that every bind runs a ParticipantItemRenderer. The
 * renderer is built from the same builder, the badge formatter and the audience click callback.
 */
package app.chat.ui

import app.chat.ChatAudience
import tables.onBind
import com.brilaro.student.databinding.ViewChatParticipantItemBinding
import ui.binding.DelegateBindingBuilder

class ParticipantAdapterDelegate(
    private val formatter: ChatBadgeFormatter,
    private val onClick: (ChatAudience) -> Unit,
): (DelegateBindingBuilder<AudienceParticipant, ViewChatParticipantItemBinding>) -> Unit {
    override fun invoke(
        adapterDelegateViewBinding: DelegateBindingBuilder<AudienceParticipant, ViewChatParticipantItemBinding>
    ) = adapterDelegateViewBinding.onBind(ParticipantItemRenderer(
        adapterDelegateViewBinding,
        formatter,
        onClick
    ))
}
