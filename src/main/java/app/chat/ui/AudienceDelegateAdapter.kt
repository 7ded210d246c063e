package app.chat.ui

import app.chat.ChatAudience
import com.bumptech.glide.l_2
import ui.delegate.f_2
import jl.b_2

/**
 * Audience list adapter with one delegate per item type.
 */
class AudienceDelegateAdapter(
    imageLoader: l_2,
    chatPresenter: ChatBadgeFormatter,
    changeAudience: (ChatAudience) -> Unit,
) : f_2<List<Any>>(
    b_2(
        AudienceItemBindingFactory,
        AudienceChannelMatcher(),
        AudienceItemDelegate(chatPresenter, changeAudience),
        FragmentParentInflater,
    ),
    b_2(
        ParticipantItemBinderFactory,
        ChatAdapterItemFilterA(),
        ParticipantAdapterDelegate(
            chatPresenter,
            changeAudience,
        ),
        ChatListInflater,
    ),
    b_2(
        AudienceItemInflater,
        ReactionItemFilter(),
        AudienceAdapterDelegate(
            imageLoader,
            chatPresenter,
            changeAudience,
        ),
        ChatInputInflater,
    ),
)
