/*
 * Sizes the image view to fit the drawable's aspect ratio within the space it is offered, filling
 * either the full width or the full height. With no drawable the view measures 0 by 0.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class FullImageView(
    context: Context, attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            val drawable = drawable
            if (drawable == null) {
                setMeasuredDimension(0, 0)
            } else {
                // For example, a 1600×900 drawable in 1000×1000 gives a ratio of 1.78, which is at
                // least 1, so it fills the width and measures 1000×562. A 900×1600 drawable gives
                // 562×1000.
                val widthRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
                // Only the spec sizes are used and the modes are ignored. An available size of 0
                // makes availableRatio infinite or NaN, so the comparison fails and the else
                // branch measures 0 wide.
                val availableWidth = View.MeasureSpec.getSize(widthMeasureSpec)
                val availableHeight = View.MeasureSpec.getSize(heightMeasureSpec)
                val availableRatio = availableWidth.toFloat() / availableHeight.toFloat()

                if (widthRatio >= availableRatio) {
                    setMeasuredDimension(availableWidth, (availableWidth.toFloat() / widthRatio).toInt())
                } else {
                    setMeasuredDimension((availableHeight.toFloat() * widthRatio).toInt(), availableHeight)
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while measuring falls back to ordinary ImageView measurement.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
