/*
 * Builds the chat screen: a ViewPager2 of audience pages (channels and participants) tied to a
 * TabLayout, and a message RecyclerView fed by an AsyncListDifferDelegationAdapter with five item
 * delegates. onViewCreated wires each view listener and each ChatViewModel LiveData observer,
 * mostly through chatui objects that receive the fragment itself. The audience switch listener and
 * the audience mode observer share one mutable flag. The reactions popup is kept in a field so it
 * can be dismissed when the view is destroyed.
 */
package com.brilaro.student.screens.chat

import actions.SendClick
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.debugui.FragmentViewBindingDelegate
import chatui.AudienceModeObserver
import chatui.AudienceSelectAction
import chatui.AudienceSwitchListener
import chatui.AudienceTabConfiguration
import chatui.AudienceTabsAdapter
import chatui.AudienceTabsObserver
import chatui.BackClick
import chatui.ChannelsBindingInflater
import chatui.ChannelsItemMatcher
import chatui.ChannelsLayoutInflater
import chatui.ChatListener
import chatui.ClearReplyClick
import chatui.DeletedBindingInflater
import chatui.DeletedItemMatcher
import chatui.DeletedLayoutInflater
import chatui.DeletedMessageCallback
import chatui.DividerBindingInflater
import chatui.DividerItemMatcher
import chatui.DividerLayoutInflater
import chatui.HasNewClick
import app.chat.ui.InjectableFragment
import chatui.MessageActions
import chatui.MessageTextWatcher
import chatui.MessagesObserver
import chatui.MessagesScrollListener
import chatui.MyDeletedBindingInflater
import chatui.MyDeletedItemMatcher
import chatui.MyDeletedLayoutInflater
import chatui.MyMessageBindingInflater
import chatui.MyMessageItemMatcher
import chatui.MyMessageLayoutInflater
import chatui.MyMessageMenuAction
import chatui.MyMessageReactionAction
import chatui.OtherMessageBindingInflater
import chatui.OtherMessageItemMatcher
import chatui.OtherMessageLayoutInflater
import chatui.OtherMessageMenuAction
import chatui.OtherMessageReactionAction
import chatui.ParticipantsBindingInflater
import chatui.ParticipantsItemMatcher
import chatui.ParticipantsLayoutInflater
import chatui.ReactionsOverlayClick
import chatui.ReactionsPopupAction
import chatui.ReplyStateObserver
import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.FragmentChatBinding
import com.brilaro.students.R
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import delegates.ItemDelegate as DslViewBindingListAdapterDelegate
import decorations.MarginItemDecoration
import app.stats.DialogManager
import extensions.throttledClick
import app.conference.ui.InsetsMarginApplier
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.chat.ui.CopyPopupFactory

class ChatFragment : InjectableFragment(R.layout.fragment_chat) {

    /**
     * Nullable because a popup may not exist; onDestroyView dismisses it only if one is set.
     */
    var reactionsPopup: PopupWindow? = null

    /**
     * These lateinit fields are read in onViewCreated, so injection must finish before then;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var imageLoader: RequestManager
    @Inject lateinit var chatPresenter: ChatListener
    @Inject lateinit var messageSender: CopyPopupFactory
    @Inject lateinit var messageActions: MessageActions

    var updateJob: Job? = null
    var refreshJob: Job? = null

    @Inject lateinit var notificationHelper: DialogManager

    /**
     * viewModels() scopes the ViewModel to this fragment and creates it lazily on first access, so
     * it survives view recreation.
     */
    val viewModel: ChatViewModel by viewModels()
    val binding by FragmentViewBindingDelegate(FragmentChatBinding::class.java, this)

    /**
     * Lazy, so one listener instance is built on first use, with the fragment's ViewModel, and
     * registered once per onViewCreated.
     */
    private val pageChangeListener by lazy { PageChangeListener(viewModel) }

    var lastPosition = -1

    companion object {
        /** The delegated properties' references, as the Java listeners name them. */
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any>> = emptyArray()
    }

    override fun onDestroyView() {
        // Dismissed before super.onDestroyView so the popup window does not outlive the view it
        // was shown over.
        reactionsPopup?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.reactionsOverlay.throttledClick(ReactionsOverlayClick(this, 0))

        // One AudienceSelectAction instance is shared by both pages, so a channel click and a
        // participant click reach the same handler.
        val audienceClick = AudienceSelectAction(this)
        // Two page delegates, channels first and participants second; each ChatSidebarState item
        // is drawn by the delegate whose matcher accepts it.
        val adapter =
            AudienceTabsAdapter(
                arrayOf(
                    DslViewBindingListAdapterDelegate(
                        ChannelsBindingInflater,
                        ChannelsItemMatcher(3),
                        AudienceDelegate(imageLoader, chatPresenter, audienceClick),
                        ChannelsLayoutInflater
                    ),
                    DslViewBindingListAdapterDelegate(
                        ParticipantsBindingInflater,
                        ParticipantsItemMatcher(3),
                        AudienceDelegateFactory(imageLoader, chatPresenter, audienceClick),
                        ParticipantsLayoutInflater
                    )
                )
            )

        // Each page selection calls markRead on the ViewModel through PageChangeListener.
        binding.audiencePager.registerOnPageChangeCallback(pageChangeListener)

        val reactionsPopupAction = ReactionsPopupAction(this)

        // Shared between the switch listener and the audience mode observer.
        val firstUpdate = Ref.BooleanRef()
        // A Ref.BooleanRef is a mutable box, so the switch listener and the mode observer both
        // read and write the same value. It starts as true.
        firstUpdate.element = true

        binding.audienceSwitch.setOnCheckedChangeListener(AudienceSwitchListener(firstUpdate, this))

        viewModel.audienceMode.observe(viewLifecycleOwner, AudienceModeObserver(firstUpdate, this))

        // Lists submitted here are diffed with ChatItemDiffCallback off the main thread. The
        // delegates manager asks the delegates in the listed order and uses the first one that
        // accepts an item.
        val messageAdapter = AsyncListDifferDelegationAdapter(
            ChatItemDiffCallback(),
            DslViewBindingListAdapterDelegate(
                DividerBindingInflater,
                DividerItemMatcher(3),
                DividerDelegate,
                DividerLayoutInflater
            ),
            DslViewBindingListAdapterDelegate(
                MyDeletedBindingInflater,
                MyDeletedItemMatcher(3),
                MyDeletedMessageDelegate(viewModel::expand),
                MyDeletedLayoutInflater
            ),
            DslViewBindingListAdapterDelegate(
                DeletedBindingInflater,
                DeletedItemMatcher(3),
                DeletedMessageDelegate(DeletedMessageCallback(this), viewModel::expand),
                DeletedLayoutInflater
            ),
            DslViewBindingListAdapterDelegate(
                MyMessageBindingInflater,
                MyMessageItemMatcher(3),
                MyMessageDelegate(
                    MyMessageMenuAction(this),
                    viewModel::expand,
                    MyMessageReactionAction(this),
                    reactionsPopupAction
                ),
                MyMessageLayoutInflater
            ),
            DslViewBindingListAdapterDelegate(
                OtherMessageBindingInflater,
                OtherMessageItemMatcher(3),
                OtherMessageDelegate(
                    OtherMessageMenuAction(this),
                    OtherMessageReactionAction(this),
                    reactionsPopupAction
                ),
                OtherMessageLayoutInflater
            )
        )

        // This single layout manager instance also goes to the scroll listener and the messages
        // observer, so all three work on the same scroll positions.
        val conversationLayoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.apply {
            layoutManager = conversationLayoutManager
            // With no item animator, diff results are applied without change animations.
            itemAnimator = null

            this.adapter = messageAdapter
            val margin = resources.getDimensionPixelSize(R.dimen.classes_recycler_view_margin)
            // The same pixel margin is passed for both values.
            addItemDecoration(MarginItemDecoration(margin, margin))
        }

        binding.back.throttledClick(BackClick(this, 0))

        viewModel.replyMessage.observe(viewLifecycleOwner, ReplyStateObserver(this))

        binding.clearReply.throttledClick(ClearReplyClick(this, 0))

        binding.hasNew.throttledClick(HasNewClick(0, this, messageAdapter))

        binding.recyclerView.addOnScrollListener(MessagesScrollListener(this, conversationLayoutManager))

        // The observer gets the adapter and the layout manager, so it can submit new lists and act
        // on the scroll position.
        viewModel.messages.observe(
            viewLifecycleOwner,
            MessagesObserver(this, messageAdapter, conversationLayoutManager)
        )

        binding.messageEdit.addTextChangedListener(MessageTextWatcher(this))

        // The send button starts GONE, so it takes no layout space until something changes its
        // visibility.
        binding.send.visibility = View.GONE

        binding.send.throttledClick(SendClick(this, 2))

        // The adapter must be set before TabLayoutMediator.attach(), which throws
        // IllegalStateException if the pager has no adapter.
        binding.audiencePager.adapter = adapter
        TabLayoutMediator(binding.tabs, binding.audiencePager, AudienceTabConfiguration(adapter, this)).attach()

        // Registered after attach, so tab updates reach a pager that is already tied to the tabs.
        viewModel.audienceTabs.observe(viewLifecycleOwner, AudienceTabsObserver(adapter, this))

        // Insets from the root are handed to InsetsMarginApplier together with the status bar and
        // footer spacer views.
        binding.root.setOnApplyWindowInsetsListener(
            InsetsMarginApplier(binding.statusBarSpace, binding.footerSpace)
        )
    }

    /**
     * Page-change callback for the audience pager. It holds the ViewModel directly, not the
     * fragment.
     */
    class PageChangeListener(val vm: ChatViewModel) :
        ViewPager2.OnPageChangeCallback() {

        val enabled = true

        override fun onPageSelected(position: Int) {
            if (!enabled) return
            // Called for whichever page is selected; the position is not used.
            vm.markRead()
        }
    }
}
