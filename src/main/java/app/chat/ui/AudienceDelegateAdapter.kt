package app.chat.ui

import app.chat.ChatAudience
import com.bumptech.glide.RequestManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import jl.b_2

/**
 * Audience list adapter with one delegate per item type.
 */
class AudienceDelegateAdapter(
    imageLoader: RequestManager,
    chatPresenter: ChatBadgeFormatter,
    changeAudience: (ChatAudience) -> Unit,
) : ListDelegationAdapter<List<Any>>(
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
