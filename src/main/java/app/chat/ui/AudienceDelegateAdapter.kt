package app.chat.ui

import app.chat.ChatAudience
import com.bumptech.glide.RequestManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import delegates.ItemDelegate

/**
 * Audience list adapter with one delegate per item type.
 */
class AudienceDelegateAdapter(
    imageLoader: RequestManager,
    chatPresenter: ChatBadgeFormatter,
    changeAudience: (ChatAudience) -> Unit,
) : ListDelegationAdapter<List<Any>>(
    ItemDelegate(
        AudienceItemBindingFactory,
        AudienceChannelMatcher(),
        AudienceItemDelegate(chatPresenter, changeAudience),
        FragmentParentInflater,
    ),
    ItemDelegate(
        participant,
        participants,
        ParticipantAdapterDelegate(
            chatPresenter,
            changeAudience,
        ),
        chatList,
    ),
    ItemDelegate(
        AudienceItemInflater,
        threads,
        AudienceAdapterDelegate(
            imageLoader,
            chatPresenter,
            changeAudience,
        ),
        chatInput,
    ),
)
