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

    private val binding by FragmentViewBindingDelegate(DialogClassInfoBinding::class.java, this)

    private val viewModel: ClassInfoViewModel by viewModels()

    /**
     * Shares the review dialog style.
     */
    override fun getTheme(): Int {
        return R.style.ReviewDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * System bars are restored both on pause and on destroy, so leaving by any route shows them
     * again; a detached fragment has no window and skips this.
     */
    override fun onDestroy() {
        super.onDestroy()
        val window = activity?.window ?: return
        ViewUtils.showSystemBarsForWindow(window)
    }

    override fun onPause() {
        super.onPause()

        val window = activity?.window ?: return
        ViewUtils.showSystemBarsForWindow(window)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.classInfo.observe(viewLifecycleOwner) { info ->

            with(binding) {

                Glide.with(requireContext())
                    .load(info.thumbnailDownloadUrl)
                    .into(instructorProfile)

                className.text = info.className

                instructorName.text = info.instructorName


                // Only the time of day is shown; the day range is appended separately below.
                val startTime = ViewUtils.showTimeOnly(info.classStartTime)
                val endTime = ViewUtils.showTimeOnly(info.classEndTime)

                var classTiming = "$startTime - $endTime"

                // Day labels appear only for multi-day classes. With both days the result reads
                // like "09:00 - 10:00 (Mon - Wed)"; with one, only that day; with neither, times
                // alone.
                if (info.multipleDays && info.startDay.isNotEmpty() && info.endDay.isNotEmpty()) {
                    classTiming += " (${info.startDay} - ${info.endDay})"
                }
                else if (info.multipleDays && info.startDay.isNotEmpty()) {
                    classTiming += " (${info.startDay})"
                }
                else if (info.multipleDays && info.endDay.isNotEmpty()) {
                    classTiming += " (${info.endDay})"
                }

                classTime.text = classTiming

                roomTitle.text = info.roomTitle

                // Active instructors get a larger 24dp active icon; otherwise a 16dp live circle.
                // Layout params are mutated in place, so both branches must set width and height.
                if (info.instructorActive) {
                    instructorStatusIcon.layoutParams.width = ViewUtils.dpToPx(24)
                    instructorStatusIcon.layoutParams.height = ViewUtils.dpToPx(24)
                    instructorStatusIcon.setImageResource(R.drawable.ic_circle_active)
                }
                else {
                    instructorStatusIcon.layoutParams.width = ViewUtils.dpToPx(16)
                    instructorStatusIcon.layoutParams.height = ViewUtils.dpToPx(16)
                    instructorStatusIcon.setImageResource(R.drawable.live_circle_top_bar)
                }
            }
        }
    }
}
