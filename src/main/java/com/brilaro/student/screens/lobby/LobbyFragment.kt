/*
 * Lobby screen where camera, microphone, audio-only mode, class mode and display name are set
 * before joining a class. setUpViews subscribes view-model LiveData to the base class's update
 * methods and binds each button to a view-model action. Camera and microphone permission flags are
 * pushed into LobbyViewModel on every resume and after every permission request. Back presses
 * first close the background or public-rooms overlays, and leave the class only when neither is
 * open.
 */
package com.brilaro.student.screens.lobby

import analytics.AnalyticsTracker
import android.Manifest
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.brilaro.student.databinding.FragmentLobbyBinding
import com.brilaro.student.viewmodel.EditUsernameViewModel
import com.brilaro.students.BuildConfig
import com.brilaro.students.R
import app.debugui.FragmentViewBindingDelegate
import common.ImageLoader
import app.debugui.LetterInputFilter
import app.media2.RoomMediaController
import dagger.hilt.android.AndroidEntryPoint
import delegates.lifecycleLazy
import dialogs.DialogUtils
import app.ui.error.ErrorObserver
import app.ui.util.setThrottledClickListener
import app.permissions.PermissionHelper
import app.conference.ui.InsetsMarginApplier
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.lobby.AudioModeCheckListener
import app.lobby.DebugMenuLongClickListener
import app.lobby.LobbyBaseFragment
import app.lobby.LobbyClickListener
import app.lobby.LobbyEditorActionListener
import app.lobby.LobbyFocusChangeListener
import app.lobby.LobbyTabSelectionListener
import app.lobby.LobbyTextBinder

@AndroidEntryPoint
class LobbyFragment : LobbyBaseFragment(R.layout.fragment_lobby) {
    @Inject
    lateinit var navigator: RoomMediaController

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    val lobbyViewModel: LobbyViewModel by viewModels()
    val editUsernameViewModel: EditUsernameViewModel by viewModels()

    @Inject
    lateinit var imageLoader: ImageLoader

    /** The camera preview tile's video sinks and EGL context. */
    @Inject
    lateinit var videoSinkRepository: app.media2.RoomMediaController

    @Inject
    lateinit var eglContextFactory: media.sink.EglContextHolder

    /** Checks for a required app update before joining. */
    @Inject
    lateinit var appUpdateFlowUseCase: app.debugui.AppUpdateHelper

    @Inject
    lateinit var dialogHelper: DialogUtils

    /** The debug menu a long press on the camera button opens. */
    @Inject
    lateinit var debugMenu: app.debugui.DebugMenu

    /**
     * Created on first use with the application context; the onDestroy block unregisters the
     * helper's three launchers.
     */
    val permissionHelper by lifecycleLazy(this) {
        PermissionHelper(requireContext().applicationContext, this)
    }.onDestroy {
        it.cameraPermissionLauncher.unregister()
        it.audioPermissionLauncher.unregister()
        it.permissionsLauncher.unregister()
    }

    val binding by FragmentViewBindingDelegate(FragmentLobbyBinding::class.java, this)

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. The callback ignores the result map and rereads both
     * permissions, so a partial grant, such as camera only, sets each flag separately.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        lobbyViewModel.setCameraPermissionGranted(permissionHelper.hasPermission(Manifest.permission.CAMERA))
        lobbyViewModel.setMicrophonePermissionGranted(permissionHelper.hasPermission(Manifest.permission.RECORD_AUDIO))
    }

    /**
     * Rechecking here picks up grants or revocations made in system settings while the screen was
     * in the background.
     */
    override fun onResume() {
        super.onResume()
        lobbyViewModel.setCameraPermissionGranted(permissionHelper.hasPermission(Manifest.permission.CAMERA))
        lobbyViewModel.setMicrophonePermissionGranted(permissionHelper.hasPermission(Manifest.permission.RECORD_AUDIO))
    }

    override fun setUpViews(view: View) {
        // Bound to viewLifecycleOwner, so the listener is dropped when the view is destroyed and
        // added again on the next setUpViews.
        requireActivity().supportFragmentManager.setFragmentResultListener("public-rooms", viewLifecycleOwner) { _, result ->
            onPublicRoomResult(result)
        }

        permissionHelper.initialize()
        binding.videoHolder.initialize()

        lobbyViewModel.currentUser.observe(viewLifecycleOwner) {
            updateUi(it)
        }

        // One binder instance handles every emission of lobbyText.
        val lobbyTextBinder = LobbyTextBinder(this)
        lobbyViewModel.lobbyText.observe(viewLifecycleOwner) {
            lobbyTextBinder(it)
        }

        binding.progressHolder.root.setThrottledClickListener(LobbyClickListener())

        lobbyViewModel.meetingNavigation.observe(viewLifecycleOwner) {
            onJoinClass(it)
        }

        lobbyViewModel.chromaKeySettingEnabled.observe(viewLifecycleOwner) {
            onChromeKeySettingEnable(it)
        }

        lobbyViewModel.publicRooms.observe(viewLifecycleOwner) {
            updatePublicRooms(it)
        }

        lobbyViewModel.audioOnly.observe(viewLifecycleOwner) {
         updateAudioOnlyCheckbox(it)
        }

        binding.audioOnlySwitch.setOnCheckedChangeListener(AudioModeCheckListener(this))

        // Errors from both view models are shown in the same progress container.
        lobbyViewModel.errors.observe(
            viewLifecycleOwner, ErrorObserver(
                requireContext(), binding.progressHolder.container, true
            )
        )

        editUsernameViewModel.errors.observe(
            viewLifecycleOwner, ErrorObserver(
                requireContext(), binding.progressHolder.container, true
            )
        )

        binding.grantAccessButton.setThrottledClickListener {
            // The request depends on the button's selected state. Unselected asks for camera and
            // microphone together. Selected asks for the camera only.
            permissionLauncher.launch(
                if (!it.isSelected) {
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                } else {
                    arrayOf(Manifest.permission.CAMERA)
                }
            )
        }

        binding.cameraButton.setThrottledClickListener {
            // Toggles the camera only when the permission is reported as granted. Otherwise it
            // requests the permission, and a later grant updates the flags without toggling the
            // camera.
            permissionHelper.observePermission(Manifest.permission.CAMERA) { isUpdated ->
                if (isUpdated) {
                    lobbyViewModel.toggleCamera()
                } else {
                    permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                }
            }
        }

        binding.cameraButton.setOnLongClickListener(DebugMenuLongClickListener(this))

        // The hosting activity must implement NavigationListener; the cast throws
        // ClassCastException otherwise.
        binding.backgroundButton.setThrottledClickListener {
            (requireActivity() as NavigationListener).onBackgroundClicked()
        }

        binding.microphoneButton.setThrottledClickListener {
            lobbyViewModel.toggleMicrophone()
        }

        binding.joinClassButton.setThrottledClickListener {
            lobbyViewModel.joinClass()
        }

        binding.backButton.setThrottledClickListener {
            lobbyViewModel.onBackClicked()
        }

        // The room view opens only in debug builds; in release builds the click does nothing.
        binding.title.setOnClickListener {
            if (BuildConfig.DEBUG) {
                (requireActivity() as NavigationListener).onViewRoomButtonClicked()
            }
        }

        binding.root.setOnApplyWindowInsetsListener(InsetsMarginApplier(binding.startSafeGuideLine, binding.endSafeGuideLine))

        // Tied to viewLifecycleOwner, so the callback is removed together with the view. It is
        // enabled from construction.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.configurationTabView.setOnViewSelectListener(LobbyTabSelectionListener(this))

        lobbyViewModel.classMode.observe(viewLifecycleOwner) {
         initModeSelector(it)
        }

        lobbyViewModel.isJoining.observe(viewLifecycleOwner) {
            // Hidden while joining or when the name can't be submitted. canSubmit is read only
            // when isJoining emits, so a change in it alone does not update the button here.
            val visibility=if (it || !editUsernameViewModel.canSubmit()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.editButton.visibility = visibility
        }

        editUsernameViewModel.userUpdates.observe(viewLifecycleOwner) {
            updateUserData(it)
        }

        editUsernameViewModel.isEditing.observe(viewLifecycleOwner) {
            updateNameEditing(it)
        }

        // Initial visibility before isJoining emits, which takes only canSubmit into account.
        binding.editButton.visibility = if (editUsernameViewModel.canSubmit()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Only starts editing; the isEditing observer above updates the name field.
        binding.editButton.setThrottledClickListener {
            editUsernameViewModel.startEditing()
        }

        // Replaces any filters set in the layout with the single letter filter.
        binding.largeUserName.filters = arrayOf(LetterInputFilter())

        binding.largeUserName.onFocusChangeListener = LobbyFocusChangeListener(this)

        binding.largeUserName.setOnEditorActionListener(LobbyEditorActionListener(this))
    }

    /**
     * Created with the fragment, but handleOnBackPressed calls requireActivity, so it works only
     * while the fragment is attached.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Missing tags are dropped. For example, if only "public-rooms" is shown, the list has
            // one fragment and only that one is removed.
            val fragments = listOfNotNull(
                requireActivity().supportFragmentManager.findFragmentByTag("background"),
                requireActivity().supportFragmentManager.findFragmentByTag("public-rooms")
            )

            if (fragments.isNotEmpty()) {
                // All open overlays are removed in one transaction, so a single back press closes
                // both.
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    fragments.forEach { remove(it) }
                }.commit()
            } else {
                val viewModel = lobbyViewModel
                // Runs in the view model's scope, so leaving continues after the fragment's view
                // is gone and stops only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.leaveClass()
                }
            }
        }
    }
}
