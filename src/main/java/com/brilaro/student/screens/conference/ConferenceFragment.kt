/*
 * Wires the live-class screen's views to ClassRoomViewModel and its helper view models.
 * onViewCreated sets up the page pager, the instructor and podium lists and the user's controls,
 * then observes LiveData and flows with the view's lifecycle so they stop with the view;
 * bindClassControls adds requests, the hand, the timer, recording and reactions. The adapters, the
 * permission helper and the reactions controller are built lazily per view, so they should be read
 * only while a view exists. Page changes run both ways: ScreenPageChangeCallback reports swipes to
 * the view model, and selectPresentationScreen moves the pager when the class picks a page.
 */
package com.brilaro.student.screens.conference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.conference.ui.PollItemPredicate2
import app.conference.ui.TableMatesDelegate
import app.conference.ui.ParticipantTypeMatcher
import app.conference.ui.TablematesAdapterDelegate
import app.conference.ui.TablematesBindingInflater2
import app.conference.ui.TablematesBinder3
import app.conference.ui.BelraTraDelegateInit
import app.ui.util.ViewUtils
import app.conference.ui.ChatButtonClickListener
import app.conference.ui.NotesButtonClickListener
import app.conference.ui.TablesButtonClickListener
import app.conference.ui.TableLockUpdater
import app.conference.ui.QaButtonClickListener
import app.conference.ui.QaStateObserver
import app.conference.ui.PollItemPredicate
import app.conference.ui.VideoTileDelegate
import app.chat.ui.ChatBadgeFormatter
import com.brilaro.student.screens.common.ChatUnreadBadgeUpdater
import app.conference.ui.BelraTraInflater
import app.conference.ui.BelraTraItemPredicate
import app.conference.ui.ListItemKindMatcher
import app.conference.ui.VideoClipDelegateSetup
import app.conference.ui.VideoClipInflater
import app.conference.ui.BelraTraDelegate
import app.conference.ui.BelraTraDelegateBinder
import app.conference.ui.ParticipantFilter
import app.conference.ui.ParticipantItemPredicate
import app.conference.ui.EventTypeFilter
import app.conference.ui.LivePdfSharingDelegate
import app.conference.ui.LivePdfSharingInflater
import com.brilaro.student.databinding.FragmentLivePdfSharingBinding
import app.conference.ui.NoOpAction
import app.conference.ui.WhiteboardBinder2
import app.conference.ui.WhiteboardBindingInflater
import com.brilaro.student.databinding.FragmentWhiteboardBinding
import app.media.DeviceVolumeRepository
import app.media.VideoSourceRepositoryImpl
import clip.repository.VideoClipRepository
import com.brilaro.student.databinding.FragmentBelraTraBinding
import com.brilaro.student.databinding.FragmentVideoClipBinding
import app.ui.delegate.dsl.ViewBindingDelegate
import app.conference.ui.MessageNoneFilter
import app.conference.ui.SubRoomsBindingDelegate
import app.conference.ui.SubRoomsInflater
import com.brilaro.student.databinding.FragmentSubRoomsBinding
import com.brilaro.student.databinding.ViewScreenTablematesBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.conference.ui.ConferenceDelegatesAdapter
import app.conference.ui.ConferenceDiffCallback
import app.conference.ui.ConferenceItemAdapter
import app.conference.ui.ConferenceFragmentBase
import app.conference.ui.ConferenceStateObserver
import app.conference.ui.ConferenceEventObserver2
import app.conference.ui.InstanceCheckPredicate
import app.conference.ui.ConferenceMoreClickListener
import app.conference.ui.UnmuteClickListener
import app.conference.ui.ConferenceAudioToggleListener
import app.conference.ui.OverlayVisibilityHandler
import app.ui.controls.ReactionsButtonClickListener
import app.ui.util.setThrottledClickListener
import app.conference.ui.ClasswidePageDelegate
import app.conference.ui.ListItemTypeMatcher
import app.conference.ui.VideoFragmentBinder
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import app.conference.ui.VeldaTroBinder
import app.conference.ui.VeldaTroOptionDelegate
import com.brilaro.student.databinding.FragmentVeldaTroBinding
import app.conference.ui.ConferenceMuteRequestMapper
import app.conference.ui.InstructorRequestDelegate
import app.conference.ui.InstructorRequestInflater
import app.conference.ui.InstructorRequestItem
import app.conference.ui.InstructorRequestPredicate
import app.conference.ui.RecordingStateReference
import app.conference.ui.RequestDiffCallback
import app.classroom.RaiseHandCoroutine
import app.dalbeto.HandState
import androidx.lifecycle.viewModelScope
import com.brilaro.student.databinding.ViewInstructorRequestBinding
import com.brilaro.student.viewmodel.RecordingViewModel
import com.brilaro.student.viewmodel.TimerViewModel
import delegates.ItemsAdapter
import kotlinx.coroutines.Dispatchers
import app.conference.ui.FullScreenParticipantUpdate
import app.conference.ui.FullScreenToggle
import app.conference.ui.MaximizeControls
import app.conference.ui.MutedOverlayObserver
import app.conference.ui.ParticipantsUpdateHandler
import app.debugui.DebugMenu
import app.debugui.FragmentViewBindingDelegate
import app.debugui.ResourceActionItem
import utils.showDialog
import app.log.Logger2
import app.media2.RoomMediaController
import app.members.UiParticipant
import app.screen.ScreensUiData
import app.screen.UiState
import app.stats.DialogManager
import app.ui.controls.ReactionsController
import app.ui.controls.ReactionsTabContent
import app.ui.util.runWhenStarted
import com.brilaro.student.databinding.FragmentConferenceBinding
import app.permissions.PermissionHelper
import com.brilaro.student.viewmodel.ClassRoomViewModel
import com.brilaro.student.viewmodel.InstructorRequestViewModel
import com.brilaro.student.viewmodel.ReactionsViewModel
import com.brilaro.students.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import delegates.viewLifecycleLazy
import engagement.EngagementSender
import engagement2.Engagement
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import media.sink.EglContextHolder
import ui.FullScreenListenerRegisterer

/**
 * The live-class screen: the pager of class pages (instructor, shared screen, PDF, whiteboard...)
 * with its tabs, the instructors' and the podium's tiles, the current user's tile and controls and
 * the full-screen participant. Every view-bound helper is created per view lifecycle; the state
 * comes from ClassRoomViewModel.
 */
class ConferenceFragment : ConferenceFragmentBase(R.layout.fragment_conference) {

    /**
     * These are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException. Every video-tile adapter and page delegate below takes
     * this controller together with eglContextFactory.
     */
    @Inject
    lateinit var videoSinkRepository: RoomMediaController

    /**
     * The EGL context holder that the video tiles render with; it is always passed next to
     * videoSinkRepository.
     */
    @Inject
    lateinit var eglContextFactory: EglContextHolder

    /**
     * ReactionsTabContent receives this dialog manager.
     */
    @Inject
    lateinit var dialogsHolder: DialogManager

    /**
     * Its menu opens on a long press of the more button.
     */
    @Inject
    lateinit var debugMenu: DebugMenu

    /**
     * Receives the full-screen engagement events and is also handed to the quiz page's delegate.
     */
    @Inject
    lateinit var engagementTrackUseCase: EngagementSender

    /**
     * In this class, this and the two repositories below are passed only to the video clip page's
     * delegate.
     */
    @Inject
    lateinit var videoSourceRepository: VideoSourceRepositoryImpl

    @Inject
    lateinit var videoClipRepository: VideoClipRepository

    @Inject
    lateinit var deviceVolumeRepository: DeviceVolumeRepository

    /**
     * Binds fragment_conference through FragmentViewBindingDelegate; every view access in this
     * class goes through this property.
     */
    val binding: FragmentConferenceBinding by FragmentViewBindingDelegate(FragmentConferenceBinding::class.java, this)

    /** The same binding under the name the decompiled helpers use. */
    val binding3: FragmentConferenceBinding
        /**
         * The JvmName keeps this getter from clashing with getBinding3() below, which would
         * otherwise have the same JVM signature.
         */
        @JvmName("binding3Property")
        get() = binding

    /** The binding, as the helpers written against the Java getter read it. */
    fun getBinding3(): FragmentConferenceBinding = binding

    /**
     * viewModels() scopes these to the fragment, so they outlive each view and keep their state
     * across configuration changes.
     */
    val classRoomViewModel: ClassRoomViewModel by viewModels()

    val instructorRequestViewModel: InstructorRequestViewModel by viewModels()

    val reactionsViewModel: ReactionsViewModel by viewModels()

    /**
     * The application context is passed so the helper does not hold the activity's context.
     */
    @get:JvmName("permissionHelper2Lazy")
    val permissionHelper2: PermissionHelper by viewLifecycleLazy {
        PermissionHelper(requireContext().applicationContext, this@ConferenceFragment)
    }

    /**
     * Takes the reactions button, its overlay and the tab indicator, so it can only be built once
     * the view is inflated.
     */
    val uiReactionDisplayer2: ReactionsController by viewLifecycleLazy {
        // The reaction sounds and emoji reactions settings are ReactionsViewModel's handRaised and
        // chatEnabled (SessionDataRepository's isReactionSoundsEnabled and
        // isReactionEmojisEnabled).
        ReactionsController(
            binding.reactionsButton,
            binding.reactionsOverlay,
            ReactionsTabContent(dialogsHolder),
            binding.tabsIndicator,
            reactionsViewModel.handRaised,
            reactionsViewModel.chatEnabled,
            ReactionsMessageHandler(reactionsViewModel)
        )
    }

    /**
     * A plain property, so one registerer serves the fragment's whole life, across views.
     */
    val fullScreenListenerRegisterer = FullScreenListenerRegisterer()

    /** Instructors (and co-instructors) above the pages. */
    val videoParticipantsAdapter: RecyclerView.Adapter<*> by viewLifecycleLazy {
        // All three tile callbacks are selectFullScreen, so each of them opens its participant
        // full screen.
        ConferenceDelegatesAdapter(videoSinkRepository, eglContextFactory, ::selectFullScreen, ::selectFullScreen, ::selectFullScreen)
    }

    /** Students on the podium (raised hands). */
    val participantsAdapter: RecyclerView.Adapter<*> by viewLifecycleLazy {
        // Built the same way as the instructors' adapter, but as a separate instance so each list
        // keeps its own items.
        ConferenceDelegatesAdapter(videoSinkRepository, eglContextFactory, ::selectFullScreen, ::selectFullScreen, ::selectFullScreen)
    }

    /**
     * The class pages, one delegate a page kind: the instructor's page shows the instructors'
     * tiles (TableMatesDelegate; a tap turns a participant's video on, the second action off).
     */
    val screenAdapter: ConferenceItemAdapter by viewLifecycleLazy {
        // Each delegate pairs an inflater, a predicate that picks its UiState kind, a binder and
        // the LayoutInflater lookup. ConferenceDiffCallback decides which pages changed between
        // updates. A new page kind needs its own delegate here.
        ConferenceItemAdapter(
            ConferenceDiffCallback(),
            ViewBindingDelegate<UiState.UiInstructorVideo, UiState, ViewScreenTablematesBinding>(
                { inflater, parent -> ViewScreenTablematesBinding.bind(inflater.inflate(R.layout.view_screen_tablemates, parent, false)) },
                PollItemPredicate2(),
                TableMatesDelegate(
                    videoSinkRepository,
                    eglContextFactory,
                    ClassRoomMessageHandler(classRoomViewModel),
                    ClassRoomEventHandler(classRoomViewModel),
                ),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            // pages: the table's and the class's shared document, the Miro board and the instructor's video
            // clip (a file or YouTube).
            ViewBindingDelegate<UiState.UiTableDoc, UiState, FragmentBelraTraBinding>(
                BelraTraInflater,
                ListItemKindMatcher(),
                BelraTraDelegateInit,
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            ViewBindingDelegate<UiState.UiClassDoc, UiState, FragmentBelraTraBinding>(
                BelraTraInflater,
                ParticipantFilter(),
                BelraTraDelegateBinder,
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            ViewBindingDelegate<UiState.UiInstructorMiro, UiState, FragmentBelraTraBinding>(
                BelraTraInflater,
                ParticipantItemPredicate(),
                BelraTraDelegate(),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            ViewBindingDelegate<UiState.UiVideoClip, UiState, FragmentVideoClipBinding>(
                VideoClipInflater(),
                BelraTraItemPredicate(),
                VideoClipDelegateSetup(videoSourceRepository, videoClipRepository, deviceVolumeRepository),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            // pages: the live-shared file (its page buttons and poll answers go to the class; the
            // sharing-off screen's button turns file sharing on).
            ViewBindingDelegate<UiState.UiInstructorPDF, UiState, FragmentLivePdfSharingBinding>(
                LivePdfSharingInflater,
                EventTypeFilter(),
                LivePdfSharingDelegate(controlListener, ClassRoomVoidHandler(classRoomViewModel)),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            // pages: the whiteboard (a file a participant drops on it downloads; a tap in pan mode does nothing more).
            ViewBindingDelegate<UiState.UiWhiteboard, UiState, FragmentWhiteboardBinding>(
                WhiteboardBindingInflater,
                { item, _, _ -> item is UiState.UiWhiteboard },
                WhiteboardBinder2(ClassRoomStringRef(classRoomViewModel), NoOpAction),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            // gallery: the students page (the user's tablemates' tiles; no seat controls in the live class).
            ViewBindingDelegate<UiState.UiStudents, UiState, ViewScreenTablematesBinding>(
                TablematesBindingInflater2,
                ParticipantTypeMatcher(),
                TablematesAdapterDelegate(videoSinkRepository, eglContextFactory, null),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            // gallery: the gallery page (all classmates, a page at a time; the arrows turn the page).
            ViewBindingDelegate<UiState.UiGallery, UiState, ViewScreenTablematesBinding>(
                TablematesBindingInflater2,
                { item, _, _ -> item is UiState.UiGallery },
                TablematesBinder3(eglContextFactory, videoSinkRepository, null, ClassRoomIntRef(classRoomViewModel)),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            // classwork: the class-wide page with the running poll (answers go to the control listener).
            ViewBindingDelegate<UiState.UiClasswideScreen, UiState, FragmentVideoFragmentBinding>(
                VideoFragmentBinder,
                ListItemTypeMatcher(),
                ClasswidePageDelegate(videoSinkRepository, eglContextFactory, controlListener, ClassRoomMessageHandler(classRoomViewModel), ClassRoomEventHandler(classRoomViewModel)),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            // qastate: the table's screen page (a tablemate's shared screen with its poll or whiteboard;
            // the sharing-off button turns the video on, a tap on the video turns it off).
            ViewBindingDelegate<UiState.UiTableScreen, UiState, FragmentVideoFragmentBinding>(
                VideoFragmentBinder,
                PollItemPredicate(),
                VideoTileDelegate(videoSinkRepository, eglContextFactory, controlListener, ClassRoomMessageHandler(classRoomViewModel), ClassRoomEventHandler(classRoomViewModel)),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            // sub-rooms: the breakout rooms page (a room's join button moves the user there).
            ViewBindingDelegate<UiState.UiSubRooms, UiState, FragmentSubRoomsBinding>(
                SubRoomsInflater,
                MessageNoneFilter(),
                SubRoomsBindingDelegate(ClassRoomStateRef(classRoomViewModel)),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
            // classwork: the quiz page (a tap on an option or the word answer goes to the view model).
            ViewBindingDelegate<UiState.UiVeldaTro, UiState, FragmentVeldaTroBinding>(
                VeldaTroBinder,
                InstanceCheckPredicate(),
                VeldaTroOptionDelegate(engagementTrackUseCase, ClassRoomStringPairHandler(classRoomViewModel)),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
        )
    }

    val mediatorTab2: ConferenceTabs by viewLifecycleLazy {
        // Built from the tab indicator and the pager, so there is one mediator per view, and it is
        // not attached when created.
        ConferenceTabs(binding.tabsIndicator, binding.screensViewPager)
    }

    /** Detached as it is handed out: each page update attaches it again (ScheduleChangeItemAction). */
    val tabLayoutMediator: TabLayoutMediator
        get() = mediatorTab2.tabMediator.apply { detach() }

    /** The pending delayed page change, cancelled when the pages change again. */
    var sessionManager: Job? = null

    /**
     * The view's observers and scopes end here, while the injected media controller lives on with
     * the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Pauses the media sinks whenever the view goes away, even if the fragment stays alive.
        videoSinkRepository.pause()
    }

    /**
     * The adapters are attached before any observer is registered, so the first emissions find
     * their lists ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A WeakReference keeps the callback registered on the pager from holding the view model
        // strongly; the same callback is handed to ConferenceStateUpdater.
        val pageChangeCallback = ScreenPageChangeCallback(WeakReference(classRoomViewModel))
        binding.screensViewPager.apply {
            // ViewPager2 keeps up to 10 pages bound on each side of the current one, so switching
            // class pages does not recreate their video or documents.
            offscreenPageLimit = 10
            adapter = screenAdapter
            registerOnPageChangeCallback(pageChangeCallback)
        }
        binding.instructors.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = videoParticipantsAdapter
            // Item animations are off, so tile updates replace items without change animations.
            itemAnimator = null
        }
        binding.podiumParticipants.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = participantsAdapter
            // Same vertical layout without animations as the instructors' list.
            itemAnimator = null
        }
        // initialize() runs on the helper built for this view, before any control below can ask
        // for a permission.
        permissionHelper2.initialize()

        // Pages and tabs follow the screens the class shows; instructors and podium follow the
        // video participants.
        classRoomViewModel.stateRoomEventsRepository.observe(viewLifecycleOwner) { layout ->
            ConferenceStateUpdater(this, pageChangeCallback).invoke(layout.screens)
            // A layout may carry no participants, and then the instructor and podium lists keep
            // their current items.
            layout.participants?.let(ParticipantsUpdateHandler(this))
        }
        // The full-screen participant update is handed to runWhenStarted rather than applied
        // directly.
        classRoomViewModel.qaStateRepository.observe(viewLifecycleOwner) { participant ->
            runWhenStarted(FullScreenParticipantUpdate(this, participant))
        }
        classRoomViewModel.disconnectingStateRepository.observe(viewLifecycleOwner, MutedOverlayObserver(this))
        // GONE rather than INVISIBLE, so the progress holder takes no space when hidden.
        classRoomViewModel.loadingStateRepository.observe(viewLifecycleOwner) { loading ->
            binding.progressHolder.root.visibility = if (loading) View.VISIBLE else View.GONE
        }
        classRoomViewModel.navigateToScreenPreviewRepository.observe(viewLifecycleOwner) { title ->
            binding.roomMode.text = title
        }

        // The conference holder gets only a WeakReference to the controls, and the controls hold
        // only a weak reference to the binding, so neither keeps the old view alive.
        val maximizeControls = MaximizeControls(WeakReference(binding))
        binding.conferenceHolder.listener = WeakReference(maximizeControls)
        // FullScreenToggle works on the same MaximizeControls instance that the holder listens to.
        classRoomViewModel.fullScreen.observe(viewLifecycleOwner, FullScreenToggle(this, maximizeControls))
        // Closing full screen is a selection of null.
        binding.closeFullscreenParticipant.setOnClickListener { selectFullScreen(null) }

        // The student's own controls sit under their tile, and again over a full-screen participant.
        binding.currentUserView.bindControls(
            permissionHelper2,
            classRoomViewModel::updateMicrophoneState,
            classRoomViewModel::updateCameraState
        )
        // Both control sets get the same helper and view-model callbacks, so either one changes
        // the same microphone and camera state.
        binding.fullscreenUserControls.bindPermissionToggles(
            permissionHelper2,
            classRoomViewModel::updateMicrophoneState,
            classRoomViewModel::updateCameraState
        )
        // Each settings emission goes to both control sets, keeping the controls under the tile
        // and those over the full-screen participant in step.
        classRoomViewModel.batchedRoomsRepository.observe(viewLifecycleOwner) { settings ->
            binding.currentUserView.updateMicState(settings.micState)
            binding.currentUserView.updateCameraState(settings.cameraState)
            binding.fullscreenUserControls.updateMicrophoneState(settings.micState)
            binding.fullscreenUserControls.updateCameraState(settings.cameraState)
        }
        // Each button gets its listener through ViewUtils' throttled setter, with this fragment
        // passed in.
        ViewUtils.setThrottledClickListener(binding.chatButton, ChatButtonClickListener(this))
        ViewUtils.setThrottledClickListener(binding.qaButton, QaButtonClickListener(this))
        ViewUtils.setThrottledClickListener(binding.notesButton, NotesButtonClickListener(this))
        ViewUtils.setThrottledClickListener(binding.changeTableButton, TablesButtonClickListener(this))
        // tables: the seating lock (cardsRepository) dims the change-table button and shows its lock
        classRoomViewModel.cardsRepository.observe(viewLifecycleOwner) { TableLockUpdater(this, it)() }
        // Returning true consumes the long press, so the click listener set in bindClassControls
        // does not also run.
        binding.more.setOnLongClickListener {
            debugMenu.showMenu(requireActivity())
            true
        }
        // Collected in the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ConferenceViewCreatedCollector(this@ConferenceFragment).collect()
        }
        // Called last, after the controls above are bound.
        bindClassControls()
        // qastate: the Q&A button's lock and unread badge follow the view model's Q&A state.
        val qaStateObserver = QaStateObserver(this)
        // The observer is built once per view and called with each Q&A state.
        classRoomViewModel.qaState.observe(viewLifecycleOwner) { qaStateObserver(it) }
    }

    // qastate: the Q&A button's unread badge count ("9+" above nine, hidden at zero).
    val pollViewAction: ChatUnreadBadgeUpdater by viewLifecycleLazy {
        // Reuses ChatUnreadBadgeUpdater for the Q&A badge: it hides at zero but never dims the
        // button the way QaUnreadBadgeUpdater does.
        ChatUnreadBadgeUpdater(binding.qaUnreadBadge, ChatBadgeFormatter(requireContext()))
    }

    // classwork: the instructor's requests, the hand, the class timer and recording status, reactions.

    /** The permission helper, as the helpers written against the Java getter read it. */
    fun getPermissionHelper2(): PermissionHelper = permissionHelper2

    /**
     * Fragment-scoped like the other view models, so the timer and recording states survive the
     * view.
     */
    val timerViewModel: TimerViewModel by viewModels()

    val recordingViewModel: RecordingViewModel by viewModels()

    /** Page and poll callbacks of the class pages (PDF page turns, poll answers). */
    val controlListener: ConferenceControlListener by lazy { ConferenceControlListener(this) }

    /** The instructor's requests (unmute, camera on, raise the hand), one card each. */
    val instructorRequestsAdapter: ItemsAdapter<InstructorRequestItem> by viewLifecycleLazy {
        // One delegate handles every request card, and RequestDiffCallback matches cards from one
        // update to the next.
        ItemsAdapter(
            RequestDiffCallback(),
            ViewBindingDelegate<InstructorRequestItem, InstructorRequestItem, ViewInstructorRequestBinding>(
                InstructorRequestInflater,
                InstructorRequestPredicate(),
                InstructorRequestDelegate(),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            ),
        )
    }

    /**
     * Runs from onViewCreated each time a view is created. Every observer here uses
     * viewLifecycleOwner, so the previous view's observers are already gone by then.
     */
    fun bindClassControls() {
        // Request cards use a vertical list without item animations, like the podium.
        binding.instructorRequests.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = instructorRequestsAdapter
            itemAnimator = null
        }
        // The mapper turns each request list from the view model into adapter items.
        val requestMapper = ConferenceMuteRequestMapper(instructorRequestsAdapter, this)
        instructorRequestViewModel.requests.observe(viewLifecycleOwner) { requestMapper(it) }

        // The hand button raises the hand, or lowers it when it is up or on its way; it is
        // disabled while the instructor blocks raised hands.
        binding.raiseHandButton.setOnClickListener {
            // The state is read at the moment of the tap, not from the flow collected below.
            val raise = classRoomViewModel.raiseHandUseCase.handState.value == HandState.Down
            // Runs on Dispatchers.IO in the view model's scope, so the change finishes even if the
            // view goes away.
            classRoomViewModel.viewModelScope.launch(Dispatchers.IO, block = RaiseHandCoroutine(classRoomViewModel, raise, null))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Raised selects the button, and Changing shows the loading indicator; Down clears
            // both.
            classRoomViewModel.raiseHandUseCase.handState.collect { hand ->
                binding.raiseHandButton.isSelected = hand == HandState.Raised
                binding.raiseHandLoading.visibility = if (hand == HandState.Changing) View.VISIBLE else View.GONE
            }
        }
        // A true value disables the hand button, and false enables it again.
        classRoomViewModel.centerCropEnabledRepository.observe(viewLifecycleOwner) { blocked ->
            binding.raiseHandButton.isEnabled = !blocked
        }

        // Each observer is created once per view and reused for every emission.
        val timerObserver = ConferenceStateObserver(this)
        timerViewModel.timerState.observe(viewLifecycleOwner) { timerObserver(it) }
        val recordingObserver = RecordingStateReference(this)
        recordingViewModel.recording.observe(viewLifecycleOwner) { recordingObserver(it) }
        // The muted overlay's button takes the audio back.
        binding.unmute.setThrottledClickListener(UnmuteClickListener(this))
        // The "more" menu: class info, settings, leave class.
        binding.more.setThrottledClickListener(ConferenceMoreClickListener(this))
        // The reactions button opens the reactions popup; the class's emoji and sound settings
        // enable its tabs while it is open.
        binding.reactionsButton.setThrottledClickListener(ReactionsButtonClickListener(this))
        // chatEnabled drives ConferenceAudioToggleListener and handRaised drives
        // OverlayVisibilityHandler; see uiReactionDisplayer2 for what these flags carry.
        val reactionsToggle = ConferenceAudioToggleListener(this)
        reactionsViewModel.chatEnabled.observe(viewLifecycleOwner) { reactionsToggle(it) }
        val soundsToggle = OverlayVisibilityHandler(this)
        reactionsViewModel.handRaised.observe(viewLifecycleOwner) { soundsToggle(it) }
        val reactionObserver = ConferenceEventObserver2(this)
        // Each reactions emission goes to the observer's onChanged.
        reactionsViewModel.reactions.observe(viewLifecycleOwner) { reactionObserver.onChanged(it) }
    }

    /** Shows a participant full screen, or closes the full-screen view for null. */
    fun selectFullScreen(participant: UiParticipant?) {
        // The selection only goes to the view model; the screen changes through its fullScreen and
        // qaStateRepository observers.
        classRoomViewModel.selectFullScreen(participant)
    }

    /** Opens the page the class selected once the pager holds the new pages. */
    fun selectPresentationScreen(screens: ScreensUiData, callback: ScreenPageChangeCallback) {
        // Posted on the screen's view: a diff that lands after the view is gone selects nothing.
        view?.post {
            // Inside the post, the change is handed to runWhenStarted with the screens, the page
            // callback and this fragment.
            runWhenStarted(ScheduleChangeItemAction(screens, callback, this))
        }
    }

    /** Shows the arrows over the podium when there are students above or below the visible ones. */
    fun updateScrollIndicators() {
        val list = binding.podiumParticipants
        // canScrollVertically(-1) means there are students above and (1) means there are students
        // below; when every student fits, both arrows hide.
        binding.podiumScrollIndicatorTop.visibility = if (list.canScrollVertically(-1)) View.VISIBLE else View.GONE
        binding.podiumScrollIndicatorBottom.visibility = if (list.canScrollVertically(1)) View.VISIBLE else View.GONE
    }

    /** Reports that the student opened [participant] full screen. */
    fun sendEngagementEvent(participant: UiParticipant?) {
        // Closing full screen (null) sends nothing.
        if (participant == null) return
        // Launched in the fragment's lifecycleScope, not the view's, so destroying the view does
        // not cancel the send; the participant id goes in subType.
        lifecycleScope.launch {
            engagementTrackUseCase.dispatch(Engagement.Rest.BasicRest(type = "fullscreen", subType = participant.participant.id))
        }
    }

    fun showLeaveClassDialog() {
        // Only the leave action calls leaveClass; the cancel item carries no action.
        showDialog(
            R.string.leave_class_title,
            R.string.leave_class_message,
            requireActivity(),
            ResourceActionItem(R.string.leave_class) { classRoomViewModel.leaveClass() },
            ResourceActionItem(R.string.cancel, null)
        )
    }

    /**
     * Sends page selections to the view model only while enabled, and only when the position
     * differs from the last one sent; disabled while the pager's pages are replaced.
     */
    class ScreenPageChangeCallback(val viewModelReference: WeakReference<ClassRoomViewModel>) :
        ViewPager2.OnPageChangeCallback() {
        /**
         * The flag lives in one AtomicBoolean that isEnabled also exposes, so the code replacing
         * pages switches it off and on through the same instance.
         */
        val enabled = AtomicBoolean(true)
        val isEnabled: AtomicBoolean
            get() = enabled
        /**
         * currentPosition starts at 0, so page 0 selected first sends nothing. For example, a
         * swipe from 0 to 2 sends pages[2] and stores 2, and a repeated 2 sends nothing.
         */
        var currentPosition = 0
        /**
         * pages must follow the pager's order. A position past its end sends nothing but still
         * updates currentPosition.
         */
        var pages: List<UiState> = emptyList()

        override fun onPageSelected(position: Int) {
            if (enabled.get() && currentPosition != position) {
                // A view model that has been collected, so that the reference is empty, also
                // receives nothing.
                pages.getOrNull(position)?.let { viewModelReference.get()?.selectPage(it) }
                currentPosition = position
            }
        }
    }

    /** Tab titles and document names of the pages, by position. */
    class ConferenceTabs(layout: TabLayout, viewPager: ViewPager2) : TabLayoutMediator.TabConfigurationStrategy {
        /**
         * Both lists are indexed by page position and are read only through onConfigureTab.
         */
        val tabs: MutableList<String> = arrayListOf()
        val documentNames: MutableList<String> = arrayListOf()
        /**
         * The mediator is created here with this object as its strategy, but it is not attached.
         */
        val tabMediator = TabLayoutMediator(layout, viewPager, this)

        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // A position with no entry gets an empty title and description instead of an
            // exception.
            tab.text = tabs.getOrElse(position) { "" }
            tab.contentDescription = documentNames.getOrElse(position) { "" }
        }

        /**
         * Detaching and attaching again makes the mediator rebuild every tab from the current
         * lists, so call this after changing tabs or documentNames.
         */
        fun reset() {
            tabMediator.detach()
            tabMediator.attach()
        }
    }

    companion object {
        /** Kotlin's table of this class's delegated properties, read by the Java helpers. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf()

        init {
            // Logs once, when the companion object is first initialised.
            Logger2.d { "ConferenceFragment loaded" }
        }
    }
}
