/*
 * Click listeners for the playback screen's overflow menu and materials button.
 * PlaybackMoreClickListener builds a new menu dialog on every click and wires each row to a
 * PlaybackMenuItemClickListener. That listener runs its action with the fragment as receiver after
 * the menu is closed. MaterialsClickListener adds the modules list on top of the activity's
 * container.
 */
package com.brilaro.student.screens.playback

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.conference.ui.ClassInfoDialog
import app.playback.ui.DialogDismissListener
import app.playback.ui.GoToSettingsCoroutine
import app.ui.controls.PlaybackDismissClickListener
import app.ui.util.ViewUtils
import com.brilaro.student.databinding.ViewMorePlaybackDialogBinding
import com.brilaro.student.screens.material.ModulesListFragment
import com.brilaro.students.R
import kotlinx.coroutines.launch

/**
 * The playback room's "more" button: a menu dialog (kept by the activity's dialog manager) with the
 * class info (as the live class's menu), the settings, the help centre (PlaybackDismissClickListener's dialog case, the class's help link), leave
 * class and, for a user who may end the class, end class. When it closes, the system bars show again
 * (DialogDismissListener).
 */
class PlaybackMoreClickListener(private val fragment: PlaybackFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // A fresh binding and dialog on every click, so rows never keep listeners from an earlier
        // menu.
        val binding = ViewMorePlaybackDialogBinding.inflate(fragment.layoutInflater)
        val dialog = AlertDialog.Builder(fragment.requireContext()).setView(binding.root).create()
        fragment.dialogsHolder.addDialog(dialog)
        // Read once when the menu opens. A null value counts as false, and later changes do not
        // update a menu that is already open.
        val canEnd = fragment.playbackViewModel.canEndClass.value == true
        binding.endClassText.visibility = if (canEnd) View.VISIBLE else View.GONE
        binding.endClassDivider.visibility = if (canEnd) View.VISIBLE else View.GONE
        ViewUtils.setThrottledClickListener(binding.classInfoText, PlaybackMenuItemClickListener(dialog, fragment) {
            ClassInfoDialog().show(requireActivity().supportFragmentManager, "class-info")
        })
        ViewUtils.setThrottledClickListener(binding.settingsText, PlaybackMenuItemClickListener(dialog, fragment) {
            // Inside the action, this is the fragment. It is captured as screen because inside
            // launch, this becomes the CoroutineScope.
            val screen = this
            lifecycleScope.launch { GoToSettingsCoroutine(this, screen).run() }
        })
        // Only the help row uses PlaybackDismissClickListener instead of a menu-item action.
        ViewUtils.setThrottledClickListener(binding.helpCenterText, PlaybackDismissClickListener(1, dialog, fragment))
        ViewUtils.setThrottledClickListener(binding.leaveClassText, PlaybackMenuItemClickListener(dialog, fragment) { showLeaveClassDialog() })
        ViewUtils.setThrottledClickListener(binding.endClassText, PlaybackMenuItemClickListener(dialog, fragment) { showEndClassDialog() })
        // Runs on every close of the menu, including the dismiss that each row's listener calls.
        dialog.setOnDismissListener(DialogDismissListener(fragment))
        // Transparent window background, so the layout's own shape shows without the default frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
    }
}

/** A row of the "more" menu: closes the menu, shows the system bars again, then does [action]. */
class PlaybackMenuItemClickListener(
    private val dialog: AlertDialog,
    private val fragment: PlaybackFragment,
    private val action: PlaybackFragment.() -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The menu is closed before the action runs, so a dialog the action opens is not stacked
        // on the menu.
        dialog.dismiss()
        // If the activity or its window is gone, the bars step is skipped but the action still
        // runs.
        fragment.activity?.window?.let(ViewUtils::showSystemBarsForWindow)
        fragment.action()
    }
}

/** The materials button: shows the self-paced modules list over the screen (it removes itself when closed). */
class MaterialsClickListener(private val fragment: PlaybackFragment) : View.OnClickListener {
    /**
     * add, not replace: the playback fragment stays underneath, and each click commits a new
     * ModulesListFragment tagged "modules".
     */
    override fun onClick(view: View) {
        fragment.requireActivity().supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, ModulesListFragment(), "modules")
            .commit()
    }
}
