/*
 * A view that can be locked and still take taps. Tapping it while locked shows a popup with
 * hintText just above it. setEnabled does not disable the view; it stores the lock in unlocked,
 * which drives the background drawable's state. performClick checks that flag. A locked tap shows
 * the popup, dismisses it later from a main-thread coroutine, and skips the normal click.
 */
package com.brilaro.student.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.conference.ui.DismissPopupAfterDelay
import com.brilaro.student.databinding.ViewTablesLockedPopupBinding
import com.brilaro.students.R
import f2.PopupCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HintView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * Starts out unlocked. Only setEnabled changes it.
     */
    private var unlocked = true
    var hintText: String = ""
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Overwrites the background's state by hand. This runs after super.drawableStateChanged, so
     * this array takes the place of the one the framework just applied.
     */
    fun updateDrawableState() {
        val background = background
        background?.state = intArrayOf(
            if (unlocked) android.R.attr.state_enabled else -android.R.attr.state_enabled,
            if (isSelected) android.R.attr.state_selected else -android.R.attr.state_enabled
        )
        postInvalidate()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateDrawableState()
    }

    override fun performClick(): Boolean {
        // A locked tap returns false without calling super, so any OnClickListener never runs.
        // When hintText is empty, no popup is shown.
        if (!unlocked) {
            if (hintText.isNotEmpty()) {
                val binding = ViewTablesLockedPopupBinding.inflate(LayoutInflater.from(getContext()))
                binding.title.text = hintText

                val padding = resources.getDimensionPixelSize(R.dimen.padding_8)
                // UNSPECIFIED is 0, so both specs are UNSPECIFIED with size 0. The popup content
                // measures to its own wanted size.
                val spec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val spec2 = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

                val contentView = binding.root
                contentView.measure(spec, spec2)
                val size = android.util.Size(contentView.measuredWidth, contentView.measuredHeight)

                // Not focusable, so the popup does not take input focus from the screen.
                val popupWindow = PopupWindow(contentView, size.width, size.height, false)
                popupWindow.setBackgroundDrawable(ColorDrawable(0))
                popupWindow.overlapAnchor = true

                if (Build.VERSION.SDK_INT >= 29) {
                    PopupCompat.configure(popupWindow)
                }

                val location = IntArray(2)
                getLocationOnScreen(location)

                // Centers the popup over this view. For example, a popup 300 wide over a view 100
                // wide at x = 500 gives an offset of 100, placing the popup from 400 to 700.
                val xOffset = (size.width - width) / 2

                // The top edge sits the popup's height plus the padding above the view's top. For
                // example, a view at y = 800 with a popup 120 tall and padding of 16 px gives a
                // popup at y = 664.
                popupWindow.showAtLocation(this, Gravity.TOP or Gravity.START, location[0] - xOffset, location[1] - size.height - padding)

                // The dismiss job is launched right after the popup is shown and waits before it
                // dismisses the popup.
                scope.launch {
                    popupWindow.DismissPopupAfterDelay()
                }
            }
            updateDrawableState()
            return false
        }
        val result = super.performClick()
        updateDrawableState()
        return result
    }

    override fun setEnabled(enabled: Boolean) {
        // The view itself always stays enabled, so taps still reach performClick while it is
        // locked.
        super.setEnabled(true)
        this.unlocked = enabled
        updateDrawableState()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateDrawableState()
    }
}
