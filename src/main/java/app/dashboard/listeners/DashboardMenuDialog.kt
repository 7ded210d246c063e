/*
 * Shows the dashboard menu as a bottom sheet dialog that opens fully expanded over a transparent
 * sheet, and offers dismissal, a change-name entry and logout. Views are wired in onViewCreated
 * through throttled click listeners, while sheet behavior is applied in onStart once the dialog
 * exists.
 */
package app.dashboard.listeners

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.chat.ui.IndexedClickAction
import app.debugui.FragmentViewBindingDelegate
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.DashboardMenuDialogBinding
import com.brilaro.student.screens.dashboard.DashboardMenuViewModel
import com.brilaro.student.viewmodel.EditUsernameViewModel
import com.brilaro.students.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DashboardMenuDialog : DashboardDialogBase() {
    val binding: DashboardMenuDialogBinding by FragmentViewBindingDelegate(DashboardMenuDialogBinding::class.java, this)

    val changeUserNameViewModel: EditUsernameViewModel by activityViewModels()
    val viewMOdel: DashboardMenuViewModel by viewModels()


    override fun getTheme(): Int {
        return R.style.ReviewDialog
    }

    override fun onStart() {
        super.onStart()
        // Nothing is set up while no dialog exists.
        val dialog = dialog ?: return
        dialog.setOnDismissListener(DialogDismissListener(this))
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        dialog.setCanceledOnTouchOutside(true)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The sheet opens fully expanded and skips the collapsed state when dragged down.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        // The sheet and each of its direct children get a transparent background, so only the
        // inflated layout's own backgrounds are drawn.
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        (bottomSheet as? ViewGroup)?.let { group ->
            for (child in group) {
                child.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setThrottledClickListener(MenuDismissClickListener(this))
        binding.changeName.let {
            // The change-name entry is shown only when the username view model reports that a
            // change can be submitted.
            it.isVisible = changeUserNameViewModel.canSubmit()
            it.setThrottledClickListener(NameSaveClickListener(this))
        }
        binding.logout.setThrottledClickListener(IndexedClickAction(this, 1))
    }

}
