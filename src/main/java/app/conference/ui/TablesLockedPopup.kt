/*
 * Shows a short-lived popup above the Q&A button carrying the qa_disabled message. It inflates the
 * popup layout, sets the text, and measures the root with no size limits so the window gets
 * exactly its content size. It then places the window at absolute screen coordinates worked out
 * from the button's on-screen position. Finally a coroutine in the fragment's lifecycleScope runs
 * the popup's delayed dismissal, and that job is cancelled if the lifecycle is destroyed first.
 */
package app.conference.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.brilaro.student.databinding.ViewTablesLockedPopupBinding
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.students.R
import kotlinx.coroutines.launch

class TablesLockedPopup(private val fragment: ConferenceFragment) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        val binding = ViewTablesLockedPopupBinding.inflate(LayoutInflater.from(context))
        val resources = fragment.resources

        val margin = resources.getDimensionPixelSize(R.dimen.padding_8)
        // UNSPECIFIED with size 0 puts no bound on either side, so the root takes whatever size
        // its content asks for.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The title is set before measuring, so the measured size fits this message text.
        val message = fragment.getString(R.string.qa_disabled)
        binding.title.text = message

        binding.root.measure(widthSpec, heightSpec)

        val size = Size(binding.root.measuredWidth, binding.root.measuredHeight)
        // The window is sized to the measured content and created focusable; the transparent
        // background leaves only the layout's own drawing visible.
        val popup = PopupWindow(binding.root, size.width, size.height, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOverlapAnchor = true
            // PopupCompat.configureApi29 runs only on API 29 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PopupCompat.configureApi29(
                    this
                )
            }
        }
        // Centre the popup horizontally above the anchor, separated by the margin.
        val anchorLocation = IntArray(2)
        fragment.binding.qaButton.getLocationOnScreen(anchorLocation)
        // Example: a button at x=500 that is 100 px wide and a popup 300 px wide give 500 - (300 -
        // 100) / 2 = 400, so the popup spans 400..700 around the button's 500..600.
        val popupX = anchorLocation[0] - (size.width - fragment.binding.qaButton.width) / 2
        // Example: a button top at y=1200, a popup 80 px high and an 8 px margin give 1200 - 80 -
        // 8 = 1112.
        val popupY = anchorLocation[1] - size.height - margin

        // With TOP|START gravity, x and y are screen offsets for the popup's top-left corner; the
        // anchor view supplies the window token.
        popup.showAtLocation(fragment.binding.qaButton, Gravity.TOP or Gravity.START, popupX, popupY)
        fragment.lifecycleScope.launch { popup.DismissPopupAfterDelay() }
    }

}
