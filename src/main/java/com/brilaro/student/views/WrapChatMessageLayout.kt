/*
 * Shrink-wraps its first child, which must be a ChatMessageView, to the narrowest width that keeps
 * the height of the first measurement, and takes that size itself.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WrapChatMessageLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val view = getChildAt(0) as ChatMessageView

        view.measure(widthMeasureSpec, heightMeasureSpec)

        var maxWidth = view.measuredWidth
        var maxHeight = view.measuredHeight
        val minWidth = view.binding.messageBubble.minimumWidth
        var finished = false
        // Narrow the message step by step as long as its height does not grow
        while (!finished) {
            // Each probe is 100 px narrower than the last accepted width. From 600 px wide and 120
            // px tall, a 500 px probe that stays 120 tall is kept; a probe that grows taller or
            // falls below the bubble's minimum width ends the loop.
            val widthMeasure = maxWidth - (10 * 10)
            view.measure(
                MeasureSpec.makeMeasureSpec(widthMeasure, MeasureSpec.AT_MOST),
                heightMeasureSpec
            )
            if (view.measuredHeight != maxHeight || widthMeasure < minWidth) finished = true
            else {
                maxWidth = view.measuredWidth
                maxHeight = view.measuredHeight
            }
        }
        // The last probe may have been rejected, so the child is measured again at the accepted
        // width.
        view.measure(
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
            heightMeasureSpec
        )
        setMeasuredDimension(maxWidth, maxHeight)
    }
}
