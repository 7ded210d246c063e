/*
 * A text view that shows or hides a separate expand view after each layout, depending on whether
 * its text takes more than one line. All scrolling is turned off, so the text always stays at its
 * origin.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class HideOnEllipsisTextView(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    var expandView: View? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val layout = layout
        // The line count is only known after super.onLayout. A null layout leaves the expand view
        // as it was.
        if (layout != null) {
            val linesCount = layout.lineCount
            val expand = expandView
            if (expand != null) {
                // Two or more laid-out lines show the expand view, and one line hides it.
                expand.visibility = if (linesCount > 1) VISIBLE else GONE
            }
        }
    }

    override fun isVerticalScrollBarEnabled(): Boolean = false

    override fun isHorizontalScrollBarEnabled(): Boolean = false

    /**
     * With scrollBy, scrollTo and computeScroll doing nothing, and no scroll bars, the content
     * never scrolls.
     */
    override fun scrollBy(x: Int, y: Int) {
        // No-op
    }

    override fun computeScroll() {
        // No-op
    }

    override fun scrollTo(x: Int, y: Int) {
        // No-op
    }

    override fun computeHorizontalScrollExtent(): Int = 0
}
