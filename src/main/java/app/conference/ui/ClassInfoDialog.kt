/*
 * Shows class information in a dialog that uses the review dialog theme and closes on back or an
 * outside tap. Its views are filled from the view model's classInfo through ClassInfoBinder. When
 * the dialog pauses and again when it is destroyed, it shows the host activity's system bars.
 */
package app.conference.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import app.ui.util.ViewUtils
import com.brilaro.student.databinding.DialogClassInfoBinding
import com.brilaro.student.viewmodel.ClassInfoViewModel
import com.brilaro.students.R
import app.debugui.FragmentViewBindingDelegate

class ClassInfoDialog : ClassInfoDialogBase() {

    /**
     * Binding is created from the fragment's view by the delegate, so it is only usable between
     * view creation and view destruction.
     */
    internal val binding by FragmentViewBindingDelegate(DialogClassInfoBinding::class.java, this)

    private val viewModel: ClassInfoViewModel by viewModels()

    override fun getTheme(): Int {
        return R.style.ReviewDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Returns without action once the dialog is detached from its activity.
        val window = activity?.window ?: return
        ViewUtils.showSystemBarsForWindow(window)
    }

    override fun onPause() {
        super.onPause()

        // Same guard as onDestroy: with no activity there is no window to restore.
        val window = activity?.window ?: return
        ViewUtils.showSystemBarsForWindow(window)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binder fills the class name, the user's table and the participant and table counts.
        viewModel.classInfo.observe(viewLifecycleOwner, ClassInfoBinder(this))
    }
}
