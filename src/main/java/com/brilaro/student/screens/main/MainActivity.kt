/*
 * Hosts the student app's main screen. On first creation it sets up logging and picks a start
 * destination from the launch link, then the install referrer, then the view model's default. It
 * keeps the splash layout up for at least two seconds while it does so. Link results arrive as
 * DeepLinkAction values, and handleSandboxState turns each one into a dialog or a SessionState for
 * onNavigation, which passes it to NavigationStateHandler. LiveData observers drive the connection
 * banner, chat notifications, review dialog, error dialogs and the leave-class overlay, while
 * shake detection and the media controller run only between onResume and onPause.
 */
package com.brilaro.student.screens.main

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import mainscreen.MainActivityBase
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilaro.student.databinding.ActivityMainBinding
import com.brilaro.student.viewmodel.ClassReviewViewModel
import com.brilaro.student.viewmodel.ConnectionStatusViewModel
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.squareup.seismic.ShakeDetector
import app.debugui.AppUpdateHelper
import app.debugui.DebugMenu
import app.debugui.InstallReferrerUseCase
import app.debugui.ResourceActionItem
import common.initRemoteConfig
import app.debugui.getInputText
import app.debugui.showAlert
import app.debugui.showAlertDialog
import app.debugui.showNameDialog
import dagger.hilt.android.AndroidEntryPoint
import decoration.ChatNotificationsDecorator
import conference.usecases.DeepLinkAction
import app.stats.DialogManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Logger2
import app.deeplink.ChatNotificationDiffCallback
import mainscreen.chatNotificationAdapterDelegate
import app.media2.RoomMediaController
import session.connect.CurrentMeetingRepository
import app.deeplink.IntentDataHandler
import app.deeplink.DeepLinkNamedResultCoroutine
import app.deeplink.DeepLinkResultCoroutine
import app.deeplink.DeepLinkResultStep6
import app.deeplink.NavigationStateHandler
import app.session.state.SessionState
import app.conference.ui.ReviewClassDialog
import review.ClassReviewData
import app.roomstate.RoomState
import app.socket.SocketState
import app.ui.util.setEnabledWithAlpha
import app.ui.util.setThrottledClickListener
import app.ui.util.showSystemBarsForWindow

/**
 * Activity that owns the navigation host, the splash and the overlays, and serves as the lobby's
 * NavigationListener. The injected fields below are filled during super.onCreate, so they must not
 * be touched before that call.
 */
@AndroidEntryPoint
class MainActivity : MainActivityBase(), com.brilaro.student.screens.lobby.NavigationListener {
    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var apppUpdateFlowUseCase: AppUpdateHelper

    @Inject
    lateinit var videoSinkRepository: RoomMediaController

    @Inject
    lateinit var installReferrerUseCase: InstallReferrerUseCase
    
    @Inject
    lateinit var debugMenu: DebugMenu

    @Inject
    lateinit var currentMeetingRepository: CurrentMeetingRepository

    /**
     * Inflated on first access, which is the setContentView call in onCreate. Every later view
     * lookup reuses this one instance.
     */
    internal val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * These view models are scoped to the activity, so their LiveData and state survive
     * recreation. That is why onCreate can re-observe them without resolving the start destination
     * again.
     */
    internal val mainViewModel: MainViewModel by viewModels()
    private val connectionStatusViewModel: ConnectionStatusViewModel by viewModels()
    private val chatNotificationsViewModel: ChatNotificationsViewModel by viewModels()
    private val classReviewViewModel: ClassReviewViewModel by viewModels()

    /**
     * Fires only while started in onResume and stopped in onPause, so a shake opens the debug menu
     * only while the screen is in the foreground.
     */
    private val sensorListener = ShakeDetector {
        debugMenu.showMenu(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Make sure the log file exists and hand it to the file logger
        debugMenu.getLogFile().let { logFile ->
            if (!logFile.exists()) {
                logFile.createNewFile()
            }
            Logger2.logFile = logFile
        }

        Logger2.d("Application Version 1845")

        // Initialize Firebase Remote Config
        initRemoteConfig()

        setTheme(R.style.Theme_Student_App)

        setContentView(binding.root)

        showSystemBarsForWindow(window)

        // Destinations emitted by the view model take the same route as link-derived ones:
        // onNavigation for states, handleSandboxState for link actions.
        mainViewModel.navigationEvents.observe(this, ::onNavigation)
        mainViewModel.deepLinkActions.observe(this) { handleSandboxState(this, it) }

        connectionStatusViewModel.status.observe(this) {
            // The banner is hidden only while the socket reports Opening and is shown for every
            // other status.
            binding.connectionErrorHolder.isVisible = it != SocketState.Opening
        }

        // Process intent data only on first creation
        if (savedInstanceState == null) {
            // Keep the splash screen for at least 2 seconds
            lifecycleScope.launch {
                val startTime = System.currentTimeMillis()
                
                runCatching {
                    val data = intent?.data
                    // The referrer is read even when a link is present. The order below decides
                    // which one wins: intent data first, then the referrer, then the default
                    // destination.
                    val referrerLink: String? = installReferrerUseCase.read()

                    if (data != null) {
                        // This link is resolved in its own coroutine inside handleErrorDialog, so
                        // a failure shows the "failed to load link" alert instead of reaching the
                        // onFailure fallback. The splash timer does not wait for it.
                        lifecycleScope.launch {
                            handleErrorDialog(this@MainActivity) {
                                val action = mainViewModel.determineDestinationHttps(data)
                                handleSandboxState(this@MainActivity, action)
                            }
                        }
                    } else if (referrerLink != null) {
                        val action = mainViewModel.determineDestinationHttps(referrerLink.toUri())
                        handleSandboxState(this@MainActivity, action)
                    } else {
                        // Joining waits for the default destination to be chosen, so the splash
                        // can only disappear after that work has finished.
                        mainViewModel.determineDestination().join()
                    }
                }.onFailure {
                    // Fallback to default destination on error
                    mainViewModel.determineDestination()
                }

                // Ensure minimum splash screen duration
                val elapsedTime = System.currentTimeMillis() - startTime
                // Worked example: if resolving took 700 ms, the splash waits another 1300 ms. If
                // it took 2500 ms, remainingTime is negative and there is no delay.
                val remainingTime = 2000 - elapsedTime
                if (remainingTime > 0) {
                    delay(remainingTime)
                }

                // Hide splash screen
                withContext(Dispatchers.Main) {
                    binding.splashLayout.visibility = View.GONE
                }
            }
        } else {
            // If recreating, hide splash immediately
            binding.splashLayout.visibility = View.GONE
        }


        Logger2.d("intent data = '" + intent?.data?.toString() + ", savedInstanceState = '" + savedInstanceState + "'")

        classReviewViewModel.review.observe(this, ::onShowReview)

        // Both callbacks remove the notification first. Opening one also navigates to the chat
        // fragment, passing the notification under the "message" key.
        val chatNotificationsAdapter = AsyncListDifferDelegationAdapter(
            ChatNotificationDiffCallback(),
            chatNotificationAdapterDelegate(
                onClose = { notification ->
                    // Just dismiss the notification
                    chatNotificationsViewModel.removeNotification(notification)
                },
                onOpen = { notification ->
                    // Dismiss the notification immediately
                    chatNotificationsViewModel.removeNotification(notification)
                    // Navigate to chat fragment
                    val navController = findNavController(R.id.nav_host_fragment)
                    navController.navigate(
                        R.id.chatFragment,
                        bundleOf("message" to notification)
                    )
                }
            )
        )
        
        // With no item animator, list changes show up at once. The same margin dimension is used
        // for both the left and the right inset.
        binding.notifications.apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = chatNotificationsAdapter
            itemAnimator = null
            resources.getDimensionPixelSize(R.dimen.classes_recycler_view_margin).let {
                addItemDecoration(ChatNotificationsDecorator(leftInset = it, rightInset = it))
            }
        }

        // Assigning items makes AsyncListDifferDelegationAdapter diff the new list against the old
        // one in the background, using ChatNotificationDiffCallback.
        chatNotificationsViewModel.notificationsState.observe(this) { notifications ->
            chatNotificationsAdapter.items = notifications
        }

        // A null message gives an empty body. The dialog has only an OK button, and that button
        // does nothing beyond closing the dialog.
        mainViewModel.errorEvents.observe(this) { error ->
            // Show the error in a dialog with a single "OK" button
            showAlertDialog(
                title = getString(R.string.error_dialog_title),
                body = error.message.orEmpty(),
                context = this,
                positiveButton = ResourceActionItem(R.string.ok) { },
                negativeButton = null
            )
        }

        mainViewModel.leavingClassTimerState.observe(this) {
            Logger2.d("RenraNexUI") { "$it" }

            // Reset on every emission because only the Room state shows this text. Without the
            // reset it would stay visible after moving to another state.
            binding.waitingText.isVisible = false

            when (it) {
                is RoomState.None -> {
                    binding.renraNexOverlay.isVisible = false
                }

                is RoomState.LeaveIn -> {
                    binding.renraNexOverlay.isVisible = true
                    binding.leaveButton.text = getString(R.string.leave_class_in, it.seconds)
                    // The countdown button is enabled only while more than three seconds remain.
                    // For example, 5 seconds leaves it enabled, while 3 seconds disables and dims
                    // it.
                    binding.leaveButton.setEnabledWithAlpha(it.seconds > 3)
                    binding.leaveButton.isVisible = true
                    binding.waitingLabel.text = getString(R.string.waiting_for_instructor)
                }

                is RoomState.Waiting -> {
                    binding.renraNexOverlay.isVisible = true
                    binding.leaveButton.isVisible = true
                    binding.leaveButton.setEnabledWithAlpha(true)
                    binding.leaveButton.text = getString(R.string.leave_class)
                    binding.waitingLabel.text = getString(R.string.waiting_for_instructor_allow)
                }

                RoomState.Room -> {
                    binding.renraNexOverlay.isVisible = true
                    binding.leaveButton.isVisible = true
                    binding.leaveButton.setEnabledWithAlpha(true)
                    binding.leaveButton.text = getString(R.string.leave_class)
                    binding.waitingLabel.text = getString(R.string.waiting_room_title)
                    binding.waitingText.text = getString(R.string.waiting_room_text)
                    binding.waitingText.isVisible = true
                }
            }

            // Forces a fresh layout after the text and visibility changes above, so the overlay
            // resizes to fit the new labels.
            binding.renraNexOverlay.requestLayout()
            binding.root.requestLayout()
        }
        // The throttled listener stops rapid repeated taps from calling leaveClass more than once
        // in quick succession.
        binding.leaveButton.setThrottledClickListener { mainViewModel.leaveClass() }

        // While a video clip is available, the hardware volume keys adjust the music stream.
        // Otherwise they adjust the voice-call stream.
        mainViewModel.videoClipAvailable.observe(this) { available ->
            volumeControlStream = if (available) AudioManager.STREAM_MUSIC
            else AudioManager.STREAM_VOICE_CALL
        }
    }

    /**
     * Opens the rating dialog with the review data under "arg" and the tag "rating". bundleOf
     * throws IllegalArgumentException for values it cannot store, so ClassReviewData must be a
     * type a Bundle accepts.
     */
    private fun onShowReview(reviewData: ClassReviewData) {
        val dialog = ReviewClassDialog()
        dialog.arguments = bundleOf(
            "arg" to reviewData
        )
        dialog.show(supportFragmentManager, "rating")
    }

    /**
     * Turns each DeepLinkAction into either a direct onNavigation call or a dialog. In the
     * dialogs, declining usually falls back to mainViewModel.determineDestination, while accepting
     * continues the link flow in a lifecycleScope coroutine.
     */
    private fun handleSandboxState(activity: MainActivity, event: DeepLinkAction) {
        when (event) {
            is DeepLinkAction.Ignored -> {
                // An ignored link only matters during an active meeting. With playback running it
                // navigates to Waiting, otherwise to Reconnecting. With no active meeting it does
                // nothing.
                if (currentMeetingRepository.isMeetingActive()) {
                    if (currentMeetingRepository.isPlaybackActive()) {
                        onNavigation(SessionState.Waiting)
                    } else {
                        onNavigation(SessionState.Reconnecting)
                    }
                } else return
            }

            is DeepLinkAction.ChangeSandbox -> {
                showAlert(
                    title = R.string.change_sandbox,
                    body = R.string.change_sandbox_message,
                    context = activity,
                    positiveButton = ResourceActionItem(R.string.yes) { lifecycleScope.launch { DeepLinkResultCoroutine(activity, event) } },
                    negativeButton = ResourceActionItem(R.string.no) { mainViewModel.determineDestination() }
                )
            }

            is DeepLinkAction.EnterGuestName -> {
                showNameDialog(
                    context = activity,
                    positiveButton = ResourceActionItem(R.string.done) { lifecycleScope.launch { DeepLinkNamedResultCoroutine(activity, event, it.getInputText().orEmpty()) } },
                    negativeButton = ResourceActionItem(R.string.cancel) { mainViewModel.determineDestination() }
                )
            }

            is DeepLinkAction.ChangeUser -> {
                showAlertDialog(
                    title = activity.getString(R.string.change_user),
                    body = activity.getString(R.string.change_user_message),
                    context = activity,
                    positiveButton = ResourceActionItem(R.string.yes) { lifecycleScope.launch { DeepLinkResultCoroutine(activity, event) } },
                    negativeButton = ResourceActionItem(R.string.no) { lifecycleScope.launch { DeepLinkResultStep6(activity, event).run() } }
                )
            }

            is DeepLinkAction.JoinRoom -> {
                // Joining a room needs no confirmation: the link's URL settings and room name go
                // straight into the Lobby state.
                val route = SessionState.Lobby(
                    urlSettings = event.urlSettings,
                    roomName = event.roomName
                )
                onNavigation(route)
            }

            is DeepLinkAction.LeaveClass -> {
                showAlert(
                    title = R.string.you_are_in_class,
                    body = R.string.denied_to_change_user_message,
                    context = activity,
                    positiveButton = ResourceActionItem(R.string.leave_class) { mainViewModel.leaveClassAndOpen(event) },
                    negativeButton = ResourceActionItem(R.string.no) { mainViewModel.determineDestination() }
                )
            }

            DeepLinkAction.None -> {
                onNavigation(SessionState.Joining)
            }

            DeepLinkAction.Dismissed -> {
                onNavigation(SessionState.Kicked)
            }

            is DeepLinkAction.Error -> {
                showAlert(
                    title = R.string.error_dialog_title,
                    body = R.string.failed_to_load_link,
                    context = activity,
                    positiveButton = ResourceActionItem(R.string.ok) { mainViewModel.determineDestination() },
                    negativeButton = null
                )
            }
        }
    }

    /** IntentDataHandler's names for handleErrorDialog (a failure shows the "failed to load link" alert) and handleSandboxState. */
    internal suspend fun runSafeWithError(action: suspend () -> Unit) = handleErrorDialog(this, action)
    internal fun updateUIForNavigation(action: DeepLinkAction) = handleSandboxState(this, action)

    /**
     * Runs the action and turns any exception it throws into the "failed to load link" alert,
     * whose OK button falls back to the default destination. The exception is not rethrown, so
     * callers always return normally.
     */
    private suspend fun handleErrorDialog(activity: MainActivity, action: suspend () -> Unit) {
        runCatching {
            action()
        }.onFailure {
            showAlert(
                title = R.string.error_dialog_title,
                body = R.string.failed_to_load_link,
                context = activity,
                positiveButton = ResourceActionItem(R.string.ok) { mainViewModel.determineDestination() },
                negativeButton = null
            )
        }
    }

    /**
     * Handles links delivered to the already running activity. Links with the nggli scheme go to
     * IntentDataHandler, and every other link is resolved through handleSandboxState, the same way
     * as a launch link.
     */
    override fun onNewIntent(intent: Intent?) {
        Logger2.d("data: ${intent?.data?.toString()}, flags: ${intent?.flags?.toString()}")

        intent?.data?.let {
            lifecycleScope.launch {
                // The sign-in pages' callbacks (nggli://saml-callback, oidc-callback, join-callback) go to IntentDataHandler.
                if (it.scheme == "nggli") return@launch IntentDataHandler(this@MainActivity, it).run()
                handleErrorDialog(this@MainActivity) {
                    val action = mainViewModel.determineDestinationHttps(it)
                    handleSandboxState(this@MainActivity, action)
                }
            }

            // The link is handled in a coroutine, so super.onNewIntent runs right away. Both
            // branches call it exactly once.
            return super.onNewIntent(intent)
        }

        super.onNewIntent(intent)
    }

    /**
     * Shake detection and media are stopped before super.onPause, which mirrors onResume, where
     * they start after super.onResume.
     */
    override fun onPause() {
        sensorListener.stop()

        videoSinkRepository.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // An update check runs on every resume, not only on first launch. The system bars are also
        // re-shown each time.
        apppUpdateFlowUseCase.checkForUpdates(this)
        showSystemBarsForWindow(window)

        videoSinkRepository.start()

        // Listen for shakes while the activity is in the foreground
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // SENSOR_DELAY_UI sets a moderate sensor rate that is enough for shake detection.
        sensorListener.start(sensorManager, SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * launchWhenStarted holds the navigation until the lifecycle is at least STARTED. Navigation
     * requested from a dialog callback or while in the background therefore runs once the screen
     * is visible. The returned Job lets callers wait for it or cancel it.
     */
    private fun onNavigation(destination: SessionState): Job =
        lifecycleScope.launchWhenStarted {
            // Home for the first time (nothing has recorded a first launch yet) shows the tutorial first; closing it
            // records the launch and goes home (TutorialCompletedCoroutine).
            NavigationStateHandler(if (destination == SessionState.Joining && mainViewModel.appStateRepository.isFirstLaunch()) SessionState.Failed else destination, this@MainActivity).handle()
        }

    // lobby: what the lobby asks of its activity
    /** The lobby's background button: the background picker over the lobby, tagged "background". */
    override fun onBackgroundClicked() {
        // The picker is added on top of the current content without replacing it or using the back
        // stack. The "background" tag is how it can be found later.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, app.background2.BackgroundSelectFragment(), "background")
            .commit()
    }

    /** The lobby's title in debug builds: the room view. */
    override fun onViewRoomButtonClicked() {
        findNavController(R.id.nav_host_fragment).navigate(R.id.roomFragment)
    }
}
