/*
 * Shows tables in a horizontal list backed by TablesViewModel. The view model is created lazily
 * through the small provider functions: the fragment acts as the store owner, and its store,
 * creation extras and default factory are passed to createViewModelLazy. Once the view exists,
 * onViewCreated builds the list adapter, subscribes the selection, table and error observers
 * against the view lifecycle, and wires up log out and back handling. Pressing back either asks
 * whether to leave the class, when the navigation arguments request that, or pops the back stack.
 */
package com.brilaro.student.screens.tables

import actions.LeaveClassAction
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.student.databinding.FragmentTablesBinding
import com.brilaro.student.viewmodel.TablesViewModel
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import decorations.SpacingItemDecoration
import errors.ErrorObserver
import listeners.LogOutListener
import app.log.Logger2
import app.log.TagAndName
import tableui.ChatParticipantsUseCase
import tableui.DeviceFactory
import tableui.FragmentAddLambda
import tableui.SetFlagLambda
import tables.TableClickHandler
import tableui.TableIdProvider
import tables.TableListObserver
import tableui.TablePayloadProvider
import tables.TableUiDiffCallback
import tables.TablesFragmentArgs
import tableui.UpdateScreensCoroutine
import app.debugui.FragmentViewBindingDelegate
import app.debugui.ResourceActionItem
import ui.showAlert
import util.callerTagAndName
import util.formatMessage
import views.setClickListener

class TablesFragment : SetFlagLambda(R.layout.fragment_tables) {
    private val binding by FragmentViewBindingDelegate(FragmentTablesBinding::class.java, this)
    /**
     * The arguments are parsed the first time args or the back handler reads this delegate. If the
     * fragment has no arguments at that point, the provider throws.
     */
    private val argsDelegate = NavArgsLazy(TablesFragmentArgs::class, ArgumentsProvider(this))
    private val fragmentProvider = FragmentProvider(this)
    /**
     * The same lazy value is shared by the store, extras and factory providers, so all three
     * resolve one owner.
     */
    private val storeOwnerProvider = lazy(LazyThreadSafetyMode.NONE, StoreOwnerProvider(fragmentProvider))
    /**
     * Nothing is built here; the view model is created on the first read of
     * viewModelDelegate.value.
     */
    private val viewModelDelegate = createViewModelLazy(
        TablesViewModel::class,
        ViewModelStoreProvider(storeOwnerProvider),
        CreationExtrasProvider(storeOwnerProvider),
        FactoryProvider(this, storeOwnerProvider)
    )

    /** The screen's view model (the table choice and leaving go through it). */
    val viewModel: TablesViewModel get() = viewModelDelegate.value

    /** The screen's navigation arguments. */
    val args: TablesFragmentArgs get() = argsDelegate.value

    companion object {
        /** The delegated properties the decompiled listeners read (never used for anything else). */
        @JvmField
        val propertyDelegates: Array<Any> = emptyArray()
    }

    override fun onStart() {
        super.onStart()
        // The level check keeps caller lookup and formatting off the path when debug logging is
        // off, and a null message skips the log call.
        if (Logger2.level <= 2) {
            val caller: TagAndName = callerTagAndName()
            val message: String? = formatMessage(caller.name, "")
            if (message != null) {
                Logger2.d(caller.tag, message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is the same guarded debug log as in onStart.
        if (Logger2.level <= 2) {
            val caller: TagAndName = callerTagAndName()
            val message: String? = formatMessage(caller.name, "")
            if (message != null) {
                Logger2.d(caller.tag, message)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This is the same guarded debug log as in onStart.
        if (Logger2.level <= 2) {
            val caller: TagAndName = callerTagAndName()
            val message: String? = formatMessage(caller.name, "")
            if (message != null) {
                Logger2.d(caller.tag, message)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is the same guarded debug log as in onStart, run before the view is wired.
        if (Logger2.level <= 2) {
            val caller: TagAndName = callerTagAndName()
            val message: String? = formatMessage(caller.name, "")
            if (message != null) {
                Logger2.d(caller.tag, message)
            }
        }


        val diffCallback = TableUiDiffCallback()
        val clickHandler = TableClickHandler(this)
        val useCase = ChatParticipantsUseCase(resources,clickHandler)
        // The adapter diffs each submitted list against the current one with diffCallback away
        // from the main thread, then dispatches only the changes.
        val adapter = AsyncListDifferDelegationAdapter(diffCallback,
            adapterDelegateViewBinding(TableIdProvider, UpdateScreensCoroutine(3), TablePayloadProvider, useCase)
        )
        // This read creates the view model if nothing earlier has touched it.
        val viewModel = viewModelDelegate.value

        with(viewModel){
            // Binding the observers to viewLifecycleOwner removes them when the view is destroyed,
            // so a recreated view does not collect duplicate observers.
            selectionEvents.observe(viewLifecycleOwner, DeviceFactory(this@TablesFragment))
            tablesEvents.observe(viewLifecycleOwner,FragmentAddLambda(TableListObserver(adapter)))
            errorEvents.observe(viewLifecycleOwner,ErrorObserver(requireContext(),binding.progressBinding.progressContainer, false))
            with(binding.viewPager){
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                setAdapter(adapter)
                val space = resources.getDimensionPixelSize(R.dimen.tables_horizontal_margin)
                addItemDecoration(SpacingItemDecoration(space))
                // A null item animator turns off change animations when the list updates.
                itemAnimator = null
            }

            setClickListener(binding.logOutButton, LogOutListener(this@TablesFragment,6))
        }
        // The callback is removed together with the view lifecycle, and it starts enabled, so it
        // takes over back presses while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

    }

    /**
     * Property initializers run at construction, so this callback already exists when
     * onViewCreated registers it.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // This reads the navigation args, so missing arguments throw here.
            if (argsDelegate.value.leaveMeetingOnExit) {
                showAlert(
                    titleRes = R.string.leave_class_title,
                    messageRes = R.string.leave_class_message,
                    context = requireActivity(),
                    ResourceActionItem(R.string.leave_class, LeaveClassAction(this@TablesFragment, 3)),
                    ResourceActionItem(R.string.cancel, null)
                )
            } else {
                // Without the leave flag, back simply returns to the previous destination.
                findNavController().popBackStack()
            }
        }
    }

}
