/*
 * Gives a chat message row a shared minimum width: after the normal constraint pass, the content
 * and reactions children are measured again to the wider of their two widths. Layout then places
 * them by hand instead of by constraints. The image is pinned to the bottom-right corner. Content
 * and reactions are stacked to its left, with content at the top and reactions at the bottom.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.brilaro.students.R
import kotlin.math.max

class MyChatMinWidthHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Children whose widths are equalised in onMeasure.
     */
    private val widthGroupIds: List<Int> = listOf(
        R.id.reactions,
        R.id.content
    )

    /**
     * Requires children with the image, content and reactions ids, because first() throws when
     * none match.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val totalHeight = bottom - top
        val totalWidth = right - left
        val image = children.first { it.id == R.id.image }
        val content = children.first() { it.id == R.id.content }
        image.layout(
            totalWidth - image.measuredWidth,
            totalHeight - image.measuredHeight,
            totalWidth,
            totalHeight
        )
        val reactions = children.first { it.id == R.id.reactions }
        // Hidden reactions let the content take the full height.
        val contentBottom = if (reactions.isVisible) {
            content.measuredHeight
        } else {
            totalHeight
        }
        val lp = content.layoutParams as MarginLayoutParams
        // Example: totalWidth 500, image 40, rightMargin 8 and widest child 200 give left 252 and
        // right 452; reactions get the same horizontal span.
        content.layout(
            totalWidth - max(
                content.measuredWidth,
                reactions.measuredWidth
            ) - image.measuredWidth - lp.rightMargin,
            0,
            totalWidth - image.measuredWidth - lp.rightMargin,
            contentBottom
        )
        reactions.layout(
            totalWidth - max(
                content.measuredWidth,
                reactions.measuredWidth
            ) - image.measuredWidth - lp.rightMargin,
            totalHeight - reactions.measuredHeight,
            totalWidth - image.measuredWidth - lp.rightMargin,
            totalHeight
        )
    }

    /**
     * Runs the normal measure first so that every child has a measured width to compare.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var maxWidth = 0
        children.forEach {
            if (widthGroupIds.contains(it.id)) {
                if (maxWidth < it.measuredWidth) {
                    maxWidth = it.measuredWidth
                }
            }
        }
        // Both grouped children are measured again at exactly maxWidth, keeping the parent's
        // height spec.
        children.forEach {
            if (widthGroupIds.contains(it.id)) {
                it.measure(
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                    heightMeasureSpec
                )
            }
        }
    }
}
