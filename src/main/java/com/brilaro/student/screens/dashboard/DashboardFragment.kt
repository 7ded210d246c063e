package com.brilaro.student.screens.dashboard

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.participants2.UserAvatarUseCase
import callbacks.RoomNotOpenAction
import com.brilaro.student.databinding.FragmentDashboardBinding
import com.brilaro.student.viewmodel.EditUsernameViewModel
import com.brilaro.students.R
import com.brilaro.utils.exceptions.ClassIsNotOpenException
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.debugui.AppUpdateHelper
import app.debugui.DebugMenu
import common.DialogButton
import app.debugui.FragmentViewBindingDelegate
import app.debugui.LetterInputFilter
import common.showAlert
import common.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.listeners.DebugMenuLongClickListener
import dashboardui.ErrorHandler
import dashboardui.HistoryPageBindingFactory
import dashboardui.HistoryPageLayoutInflaterProvider
import dashboardui.HistoryPageMatcher
import dashboardui.HistoryPageSetup
import dashboardui.RoomNameWatcher
import dashboardui.RoomsPageBindingFactory
import dashboardui.RoomsPageLayoutInflaterProvider
import dashboardui.RoomsPageMatcher
import dashboardui.RoomsPageSetup
import dashboardui.StateRenderer
import dashboardui.UpdateConnectionReference
import dashboardui.UpdateNameEditingReference
import dashboardui.UpdateUserDataReference
import dashboardui.UserUpdateHandler
import app.dashboard.listeners.UsernameEditorActionListener
import app.dashboard.listeners.UsernameFocusListener
import errors.errorMessage
import app.ui.util.ViewUtils
import extensions.fragmentLazy
import extensions.hideKeyboard
import handlers.ContainerClickHandler
import handlers.SettingsClickHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.conference.ui.InsetsMarginApplier
import sharedui.PasteClickHandler
import tabs.DashboardTabConfiguration

@AndroidEntryPoint
class DashboardFragment : Fragment(R.layout.fragment_dashboard) {

    @Inject
    lateinit var appUpdateFlowUseCase: AppUpdateHelper

    @Inject
    lateinit var userAvatarUseCase: UserAvatarUseCase

    @Inject
    lateinit var debugMenu: DebugMenu

    val binding: FragmentDashboardBinding by FragmentViewBindingDelegate(FragmentDashboardBinding::class.java, this)

    val viewModel: DashboardViewModel by viewModels()

    val editUsernameViewModel: EditUsernameViewModel by activityViewModels()

    /**
     * Created lazily so the injected avatar use case is already set when the history page setup
     * takes it.
     */
    val adapter: ListDelegationAdapter<List<Any>> by fragmentLazy {
        ListDelegationAdapter(
            adapterDelegateViewBinding(
                RoomsPageBindingFactory,
                RoomsPageMatcher(3),
                RoomsPageLayoutInflaterProvider,
                RoomsPageSetup(ClassRoomClickListener(this))
            ),
            adapterDelegateViewBinding(
                HistoryPageBindingFactory,
                HistoryPageMatcher(3),
                HistoryPageLayoutInflaterProvider,
                HistoryPageSetup(userAvatarUseCase)
            )
        )
    }

    // A second back press within two seconds closes the app.
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        var pressedOnce = false

        override fun handleOnBackPressed() {
            if (pressedOnce) {
                requireActivity().finish()
            } else {
                pressedOnce = true
                Toast.makeText(requireContext(), getString(R.string.click_back_again_to_exit), Toast.LENGTH_SHORT)
                    .show()
                lifecycleScope.launch {
                    // Resets the flag two seconds after the first press; the job runs in the
                    // fragment's lifecycle scope and is cancelled with it.
                    delay(TimeUnit.SECONDS.toMillis(2L))
                    pressedOnce = false
                }
            }
        }
    }

    fun showError(throwable: Throwable) {
        binding.progressLayout.progress.visibility = View.GONE
        // A room that is not open gets its own alert with an action; every other error shows the
        // generic error dialog.
        if (throwable is ClassIsNotOpenException) {
            showAlert(
                R.string.timeout,
                R.string.room_is_not_open_message,
                requireActivity(),
                DialogButton(R.string.ok, RoomNotOpenAction(this, 2)),
                null
            )
        } else {
            // Copied to a local because the fragment may already be detached; without a context
            // the error is dropped silently.
            val context = context
            if (context != null) {
                showErrorDialog(
                    errorMessage(context, throwable),
                    requireActivity(),
                    DialogButton(R.string.ok, null)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must be set before the mediator attaches, since attach reads the pager's
        // adapter to build the tabs.
        binding.roomsViewPager.adapter = adapter
        TabLayoutMediator(
            binding.tabLayout,
            binding.roomsViewPager,
            DashboardTabConfiguration()
        ).attach()
        ViewUtils.setThrottledClickListener(binding.container, ContainerClickHandler(this, 4))
        ViewUtils.setThrottledClickListener(binding.settingsButton, SettingsClickHandler(this, 5))
        ViewUtils.setThrottledClickListener(binding.pasteBtn, PasteClickHandler(this, 2))
        binding.userNameInput.filters = arrayOf(LetterInputFilter())
        binding.userNameInput.onFocusChangeListener = UsernameFocusListener(this)
        binding.userNameInput.setOnEditorActionListener(UsernameEditorActionListener(this))
        // All observers use the view lifecycle owner, so updates stop when the view is destroyed
        // even though the fragment lives on.
        viewModel.state.observe(viewLifecycleOwner, StateRenderer(this))
        binding.roomInputEditText.addTextChangedListener(RoomNameWatcher(this))
        viewModel.errors.observe(viewLifecycleOwner, ErrorHandler(this))
        editUsernameViewModel.userUpdates.observe(viewLifecycleOwner, UserUpdateHandler(this))
        // The reference points at the fragment's updateUserData method by name and signature;
        // renaming or changing that method breaks the match.
        editUsernameViewModel.userUpdates.observe(
            viewLifecycleOwner,
            UpdateUserDataReference(
                1, this, DashboardFragment::class.java, "updateUserData",
                "updateUserData(Lcom/brilaro/student/ui/model/UiUserData;)V", 0
            )
        )
        viewModel.connection.observe(
            viewLifecycleOwner,
            UpdateConnectionReference(
                1, this, DashboardFragment::class.java, "updateConnection",
                "updateConnection(Lcom/brilaro/network/entities/Connection;)V", 0
            )
        )
        // Registered with the view lifecycle owner so the callback is removed when the view is
        // destroyed and added again on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        binding.root.setOnApplyWindowInsetsListener(
            InsetsMarginApplier(binding.statusBarSpace, binding.navigationBarSpace)
        )
        viewModel.pages.observe(viewLifecycleOwner, PagesRenderer(this))
        binding.logoImage.setOnLongClickListener(DebugMenuLongClickListener(this))
        editUsernameViewModel.nameEditing.observe(
            viewLifecycleOwner,
            UpdateNameEditingReference(
                1, this, DashboardFragment::class.java, "updateNameEditing", "updateNameEditing(Z)V", 0
            )
        )
    }

    // Joins the room unless the app update flow has taken over.
    fun connectClassRoom(roomName: String) {
        // The keyboard is hidden first so it is gone before the update check or the connection
        // starts.
        hideKeyboard()
        lifecycleScope.launch {
            // Joins the room only when no update was started; while the update flow runs, the join
            // is skipped.
            if (!appUpdateFlowUseCase.startUpdateIfRequired(requireActivity())) {
                viewModel.connectToRoom(roomName)
            }
        }
    }
}
