/*
 * Shows the tables-locked popup just above the fragment's change-table button and schedules its
 * dismissal. The popup view is measured with no constraints, so the PopupWindow gets exactly its
 * natural size. That size is reused to centre the popup over the button. The window is created
 * non-focusable. Dismissal runs in the fragment's lifecycleScope, so it is cancelled if that
 * lifecycle is destroyed first.
 */
package app.conference.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.brilaro.student.databinding.ViewTablesLockedPopupBinding
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.students.R
import compat.PopupCompat
import kotlinx.coroutines.launch

class TablesLockedPopupFactory(
    private val conferenceFragment: ConferenceFragment,
) : () -> Unit {
    override fun invoke() {
        val view = ViewTablesLockedPopupBinding.inflate(
            LayoutInflater.from(
                conferenceFragment.requireContext()
            )
        )

        // Pixel gap between the bottom of the popup and the top of the button.
        val offset = conferenceFragment.resources.getDimensionPixelSize(R.dimen.padding_8)

        // UNSPECIFIED lets the layout report its wrap-content size; the 0 is ignored in this mode.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.root.measure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = view.root.measuredWidth
        val measuredHeight = view.root.measuredHeight
        val size = Size(measuredWidth, measuredHeight)
        val window = PopupWindow(
            /* contentView = */ view.root,
            /* width = */ size.width,
            /* height = */ size.height,
            /* focusable = */ false,
        )
        // Transparent, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOverlapAnchor = true
        if (SDK_INT >= VERSION_CODES.Q) {
            PopupCompat.fixOverlap(window)
        }

        val location = IntArray(2)
        // Screen coordinates of the button's top-left corner.
        conferenceFragment.binding.changeTableButton.getLocationOnScreen(location)
        conferenceFragment.binding.changeTableButton.apply {
            // Centre the popup horizontally above the button
            val x = location[0] - (size.width - conferenceFragment.binding.changeTableButton.width) / 2
            // Example: a button at (500, 900) that is 100 wide, a 300x120 popup and an offset of
            // 16 give x = 400 and y = 764.
            val y = location[1] - size.height - offset
            window.showAtLocation(
                /* parent = */ conferenceFragment.binding.changeTableButton,
                /* gravity = */ Gravity.START or Gravity.TOP,
                /* x = */ x,
                /* y = */ y,
            )
        }

        conferenceFragment.lifecycleScope.launch {
            dismissPopupAfterDelay(window)
        }
    }

}
