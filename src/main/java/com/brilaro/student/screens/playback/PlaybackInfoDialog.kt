/*
 * A dialog fragment whose buttons call PlaybackInfoViewModel to reset a link or choose between
 * public and invite-only. The view model's three LiveData streams are rendered by observer objects
 * that receive this dialog. Observing with viewLifecycleOwner ties those observers to the view's
 * lifetime rather than the fragment's.
 */
package com.brilaro.student.screens.playback

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.brilaro.student.databinding.DialogPlaybackInfoBinding
import com.brilaro.students.R
import app.playback.ui.CopyLinkAction
import app.playback.ui.GuestsVisibilitySetter
import ui.LayoutChangeListener
import app.playback.ui.PlaybackHiltDialog
import app.playback.ui.PrivacySelectionUpdater
import app.ui.util.setThrottledClickListener
import app.ui.util.showSystemBarsForWindow
import app.debugui.FragmentViewBindingDelegate

class PlaybackInfoDialog : PlaybackHiltDialog() {

    val binding by FragmentViewBindingDelegate(
        DialogPlaybackInfoBinding::class.java,
        this
    )
    val viewModel by viewModels<PlaybackInfoViewModel>()

    override fun getTheme(): Int = R.style.ReviewDialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this.setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taps are only forwarded to the view model, and the dialog holds no selection state
        // itself.
        binding.resetLink.setThrottledClickListener { viewModel.resetLink() }
        binding.publicRoom.setThrottledClickListener { viewModel.setPublicRoomSelected(true) }
        binding.inviteOnly.setThrottledClickListener { viewModel.setPublicRoomSelected(false) }
        viewModel.enabledLiveData.observe(viewLifecycleOwner, GuestsVisibilitySetter(this))
        viewModel.titleLiveData.observe(viewLifecycleOwner, CopyLinkAction(this))
        viewModel.stateLiveData.observe(viewLifecycleOwner, PrivacySelectionUpdater(this))
    }

    /**
     * System bars are reshown on both resume and pause, so leaving or returning to the dialog
     * doesn't leave the activity window's bars hidden.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.showSystemBarsForWindow()
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.showSystemBarsForWindow()
    }

    override fun onStart() {
        super.onStart()
        val listener = LayoutChangeListener()
        binding.root.addOnLayoutChangeListener(listener)
    }

    companion object
}
