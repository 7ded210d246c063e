/*
 * Hosts the class playback screen: a ViewPager2 of playback pages, the current user's video tile,
 * chat and Q&A unread badges, and a list of instructor requests. Injected repositories and
 * presenters feed helpers built lazily from the current binding, and onViewCreated wires the
 * pager, the throttled click listeners and the LiveData observers of PlaybackViewModel and
 * InstructorRequestViewModel to them. Page swipes flow back to the view model through
 * PageChangeListener, and page states from the pager reach it through the PlaybackStateListener.
 * The back button resumes a paused playback first, and otherwise asks whether to end or leave the
 * class.
 */
package com.brilaro.student.screens.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import callbacks.EndClassCallback
import callbacks.LeaveClassCallback
import callbacks.OptionsResultListener
import chat.ChatPresenter
import chat.NotesClickListener
import chat.QaClickListener
import clip.repository.VideoClipRepository
import avatar.CurrentUserSettings as UiParticipant
import com.brilaro.student.databinding.ConferenceTabBinding
import com.brilaro.student.databinding.FragmentPlaybackBinding
import app.permissions.PermissionHelper
import com.brilaro.student.screens.common.ChatUnreadBadgeUpdater
import com.brilaro.student.screens.common.CurrentUserUpdater
import com.brilaro.student.screens.common.QaUnreadBadgeUpdater
import com.brilaro.student.viewmodel.InstructorRequestViewModel
import com.brilaro.students.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import decorations.SpacingItemDecoration
import delegates.viewLifecycleLazy
import app.stats.DialogManager
import media.sink.EglContextHolder
import engagement.EngagementSender
import app.ui.util.ViewUtils
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.media2.RoomMediaController
import app.playback.repository.PlaybackModulesRepository
import app.screen.UiState
import playback.ChatClickListener
import playback.ControlsVisibilityListener
import playback.EndClassStateObserver
import playback.InstructorRequestsObserver
import playback.InviteLinksUpdater
import playback.PageSelectionCallback
import playback.PauseStateObserver
import playback.PlaybackEventObserver
import playback.PlaybackStateListener
import player.MaximizeClickListener
import app.media.DeviceVolumeRepository
import app.media.VideoSourceRepositoryImpl
import ui.FullScreenListenerRegisterer
import ui.InstructorRequestDiffCallback
import ui.SpacerInsetsListener
import ui.instructorRequestDelegate
import app.debugui.FragmentViewBindingDelegate
import app.debugui.ResourceActionItem
import utils.showDialog
import playback.PlaybackVideoState

@AndroidEntryPoint
class PlaybackFragment : app.playback.ui.PlaybackHiltFragment(R.layout.fragment_playback) {

    @Inject
    lateinit var engagementTrackUseCase: EngagementSender

    @Inject
    lateinit var videoSinkRepository: RoomMediaController

    @Inject
    lateinit var chatPresenter: ChatPresenter

    @Inject
    lateinit var videoSourceRepositoryImpl: VideoSourceRepositoryImpl

    @Inject
    lateinit var videoClipRepository: VideoClipRepository

    @Inject
    lateinit var playbackModulesRepository: PlaybackModulesRepository

    @Inject
    lateinit var dialogsHolder: DialogManager

    @Inject
    lateinit var deviceVolumeRepository: DeviceVolumeRepository

    @Inject
    lateinit var eglContextFactory: EglContextHolder


    /**
     * The delegate is given BindingReleaser as its onBound callback. That callback detaches the
     * pager and instructor-request adapters and clears the overlay listener, and any exception it
     * raises is swallowed by runCatching.
     */
    val binding: FragmentPlaybackBinding by FragmentViewBindingDelegate(FragmentPlaybackBinding::class.java, this).apply {
        onBound = BindingReleaser()
    }


    /**
     * This is built on first access from the current binding's video view, so it must not be read
     * before the view exists.
     */
    val currentUserUpdater: CurrentUserUpdater by viewLifecycleLazy {
        CurrentUserUpdater(
            binding.currentUserView.userVideoView,
            videoSinkRepository,
            null,
            null,
            eglContextFactory
        )
    }


    val playbackViewModel: PlaybackViewModel by viewModels()


    val qaUnreadBadgeUpdater: QaUnreadBadgeUpdater by viewLifecycleLazy {
        QaUnreadBadgeUpdater(binding.qaUnreadBadge, binding.qaButton, chatPresenter)
    }


    val instructorRequestViewModel: InstructorRequestViewModel by viewModels()


    val chatUnreadBadgeUpdater: ChatUnreadBadgeUpdater by viewLifecycleLazy {
        ChatUnreadBadgeUpdater(binding.chatUnreadBadge, chatPresenter)
    }


    /**
     * The helper receives this fragment and is initialized in onViewCreated. The destroy hook
     * unregisters all three of its launchers through PermissionHelperReleaser.
     */
    val permissionHelper: PermissionHelper by viewLifecycleLazy {
        PermissionHelper(requireContext().applicationContext, this@PlaybackFragment)
    }.apply {
        doOnDestroy(PermissionHelperReleaser)
    }


    /**
     * This callback is enabled from construction and is one fragment-wide instance. A null
     * LiveData value fails the == true checks, so with no pause or end-class state the leave-class
     * dialog is shown.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (playbackViewModel.isPaused.value == true) {
                playbackViewModel.togglePause()
            } else if (playbackViewModel.canEndClass.value == true) {
                showEndClassDialog()
            } else {
                showLeaveClassDialog()
            }
        }
    }


    /**
     * Forwards every PlaybackVideoState reported by the pager pages to the view model unchanged.
     */
    val listener = object : PlaybackStateListener {
        override fun accept(state: PlaybackVideoState) {
            playbackViewModel.updatePlaybackState(state)
        }
    }


    val fullScreenListenerRegisterer = FullScreenListenerRegisterer()


    /**
     * Page callbacks wrap this fragment, and the view model method references let pages report
     * selection, gallery page changes, participant video toggling and file downloads.
     */
    val screenAdapter: PlaybackScreenSlidePagerAdapter by viewLifecycleLazy {
        PlaybackScreenSlidePagerAdapter(
            videoSourceRepositoryImpl,
            videoClipRepository,
            eglContextFactory,
            binding.playbackControls,
            playbackViewModel::selectPlayback,
            ScreenTapCallback(this@PlaybackFragment),
            PlayerCallback(this@PlaybackFragment),
            videoSinkRepository,
            playbackViewModel::galleryPageChange,
            playbackModulesRepository,
            playbackViewModel::enableParticipantVideo,
            playbackViewModel::disableParticipantVideo,
            playbackViewModel::onFileDownload,
            engagementTrackUseCase,
            dialogsHolder,
            deviceVolumeRepository,
            VideoRendererCallback(this@PlaybackFragment),
            PlayerStateCallback(this@PlaybackFragment),
            FileOpenCallback(this@PlaybackFragment),
            fullScreenListenerRegisterer,
            listener
        )
    }


    /**
     * Constructing this also constructs a TabLayoutMediator over the tab indicator and the pager,
     * so it must only be read once the view exists.
     */
    val tabLayoutMediator: PlaybackTabLayoutMediator by viewLifecycleLazy {
        PlaybackTabLayoutMediator(binding.tabsIndicator, binding.screensViewPager)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The injected media controller is released every time the view is destroyed, while the
        // fragment and its view models can outlive the view.
        videoSinkRepository.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The overlay keeps only a weak reference to this listener. The strong reference passed to
        // PauseStateObserver below keeps it reachable while that observer is registered.
        val controlsVisibilityListener = ControlsVisibilityListener(WeakReference(binding))
        // The same instance is registered on the pager and passed to PagesUpdater. Its pageItems
        // must cover every pager position, or onPageSelected indexes past the end of the list.
        val pageChangeListener = PageChangeListener(WeakReference(playbackViewModel))
        binding.controlsOverlay.listener = WeakReference(controlsVisibilityListener)
        permissionHelper.initialize()
        binding.screensViewPager.apply {
            // Keeps up to 10 pages on each side of the current one attached instead of recycling
            // them.
            offscreenPageLimit = 10
            adapter = screenAdapter
            val pageMarginPx = resources.getDimensionPixelSize(R.dimen.pager_margin_playback)
            setPageTransformer(MarginPageTransformer(pageMarginPx))
            registerOnPageChangeCallback(PageSelectionCallback(this@PlaybackFragment))
            // Registration order decides that PageSelectionCallback hears each page change before
            // pageChangeListener.
            registerOnPageChangeCallback(pageChangeListener)
        }

        playbackViewModel.inviteLinks.observe(viewLifecycleOwner, InviteLinksUpdater(this))

        ViewUtils.setThrottledClickListener(binding.materialsButton, MaterialsClickListener(this))

        playbackViewModel.pages.observe(viewLifecycleOwner, PagesUpdater(this, pageChangeListener))

        playbackViewModel.currentUser.observe(viewLifecycleOwner, currentUserUpdater)

        binding.currentUserView.bindControls(
            permissionHelper,
            playbackViewModel::updateMicrophoneState,
            playbackViewModel::updateCameraState
        )
        // Each of the two mapped LiveData values is derived from the current user, so a new user
        // value reaches MicStateConsumer and CameraStateConsumer as well as currentUserUpdater.
        playbackViewModel.currentUser.map(UiParticipant::micState)
            .observe(viewLifecycleOwner, MicStateConsumer(binding.currentUserView))
        playbackViewModel.currentUser.map(UiParticipant::cameraState)
            .observe(viewLifecycleOwner, CameraStateConsumer(binding.currentUserView))

        binding.root.setOnApplyWindowInsetsListener(
            SpacerInsetsListener(binding.statusBarSpace, binding.cutoutSpace)
        )

        ViewUtils.setThrottledClickListener(binding.chatButton, ChatClickListener(this, 0))
        ViewUtils.setThrottledClickListener(binding.qaButton, QaClickListener(this, 3))
        ViewUtils.setThrottledClickListener(binding.notesButton, NotesClickListener(this, 4))
        ViewUtils.setThrottledClickListener(binding.more, PlaybackMoreClickListener(this))

        val instructorRequestsAdapter = AsyncListDifferDelegationAdapter(
            InstructorRequestDiffCallback(),
            instructorRequestDelegate()
        )
        binding.instructorRequestsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = instructorRequestsAdapter
            itemAnimator = null
            val margin = resources.getDimensionPixelSize(R.dimen.classes_recycler_view_margin)
            addItemDecoration(SpacingItemDecoration(margin, margin))
        }

        instructorRequestViewModel.instructorRequests.observe(
            viewLifecycleOwner,
            InstructorRequestsObserver(instructorRequestsAdapter, this)
        )

        // Tied to viewLifecycleOwner, so the callback is removed with the view and the same
        // instance is added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        playbackViewModel.qaUnreadCount.observe(viewLifecycleOwner, qaUnreadBadgeUpdater::updateQaUnreadBadge)

        playbackViewModel.chatUnreadCount.observe(viewLifecycleOwner, chatUnreadBadgeUpdater::updateChatUnreadBadge)

        playbackViewModel.playbackEvents.observe(viewLifecycleOwner, PlaybackEventObserver(this))

        playbackViewModel.isPaused.observe(
            viewLifecycleOwner,
            PauseStateObserver(this, controlsVisibilityListener)
        )

        ViewUtils.setThrottledClickListener(binding.playbackControls.binding.maximize, MaximizeClickListener(this, 4))
        ViewUtils.setThrottledClickListener(binding.simpleMaximize, MaximizeClickListener(this, 6))

        // PlaybackFlowsCollector runs in the view lifecycle scope and is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = PlaybackFlowsCollector(this))

        playbackViewModel.canEndClass.observe(viewLifecycleOwner, EndClassStateObserver(this))

        // The listener is set on the activity's fragment manager, so the options result must be
        // posted there under the same key to arrive.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "key:options",
            viewLifecycleOwner,
            OptionsResultListener(this)
        )

        // A null state matches none of the hidden-control types, so the first layout shows the
        // full playback controls and hides the simple maximize button.
        updateControlsVisibility(null)
    }

    // Pages of these types show only the simple maximize button instead of the full playback controls.
    fun updateControlsVisibility(state: UiState?) {
        // isInstance returns false for null. For example, a UiWhiteboard state gives true, and an
        // unlisted state or null gives false.
        val hideControls: Boolean = listOf(
            UiState.UiInstructorPDF::class,
            UiState.UiTableScreen::class,
            UiState.UiWhiteboard::class
        ).any {
            it.isInstance(state)
        }
        // The flag is also stored as a Boolean tag on the root view, where other code holding the
        // view can read it.
        binding.root.tag = hideControls
        // The two visibilities are always opposite, so exactly one maximize control is shown: the
        // one in playback controls or the simple one.
        binding.playbackControls.visibility = if (hideControls) View.GONE else View.VISIBLE
        binding.simpleMaximize.visibility = if (hideControls) View.VISIBLE else View.GONE
    }


    fun showEndClassDialog() {
        showDialog(
            R.string.end_class_title,
            R.string.end_class_message,
            requireActivity(),
            ResourceActionItem(R.string.end_class, EndClassCallback(this)),
            ResourceActionItem(R.string.cancel, null)
        )
    }


    fun showLeaveClassDialog() {
        showDialog(
            R.string.leave_class_title,
            R.string.leave_class_message,
            requireActivity(),
            ResourceActionItem(R.string.leave_class, LeaveClassCallback(this, 2)),
            ResourceActionItem(R.string.cancel, null)
        )
    }


    /**
     * Turns pager selections into view model page selections, and holds the view model weakly so
     * the callback does not keep it reachable.
     */
    class PageChangeListener(val viewModelReference: WeakReference<PlaybackViewModel>) :
        ViewPager2.OnPageChangeCallback() {
        /**
         * Selections are forwarded only while this flag is true, and it starts out true.
         */
        val enabled = AtomicBoolean(true)
        /**
         * This starts at 0, so a first selection of position 0 is ignored. From 0, selecting
         * position 2 calls selectPage(pageItems[2]) and sets this field to 2.
         */
        var currentPage = 0
        var pageItems: List<UiState> = emptyList()

        override fun onPageSelected(position: Int) {
            if (enabled.get() && currentPage != position) {
                // If the view model has been collected, nothing is sent but currentPage is still
                // advanced.
                viewModelReference.get()?.selectPage(pageItems[position])
                currentPage = position
            }
        }
    }


    /**
     * Acts as its own tab configuration strategy, so onConfigureTab below decides how each tab
     * looks for its pager position.
     */
    class PlaybackTabLayoutMediator(
        layout: TabLayout,
        val viewPager: ViewPager2
    ) : TabLayoutMediator.TabConfigurationStrategy {
        /**
         * These lists are read by position when a tab is configured, and they may be shorter than
         * the page count.
         */
        var titles: List<String> = arrayListOf()
        var subtitles: List<String> = arrayListOf()

        val tabMediator = TabLayoutMediator(layout, viewPager, this)

        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // An existing custom view is reused by rebinding it. Otherwise conference_tab is
            // inflated without a parent, because TabLayout attaches it once it is set as the
            // custom view.
            val binding = tab.customView?.let(ConferenceTabBinding::bind) ?: run {
                val inflater = LayoutInflater.from(viewPager.context)
                val view = inflater.inflate(R.layout.conference_tab, null, false)
                ConferenceTabBinding.bind(view)
            }
            // A position past the end of titles gets an empty title instead of an index error.
            val title = titles.getOrElse(position) { "" }
            binding.title.text = title

            val subtitle = subtitles.getOrElse(position) { "" }
            binding.subtitle.run {
                text = subtitle
                // With two subtitles, the tab at position 3 gets "" and its subtitle view is
                // hidden, so the tab shows only its title.
                visibility = when (subtitle.isEmpty()) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
            }
            tab.customView = binding.root
        }

    }
}
