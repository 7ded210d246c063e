/*
 * Draws a speaking-indicator drawable stretched over the whole view while speaking is true.
 * Setting the flag schedules a redraw with postInvalidate, which also works off the main thread.
 */
package com.brilaro.student.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.brilaro.students.R

class SpeakingOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    private val speakingDrawable =  ContextCompat.getDrawable(
        context,
        R.drawable.speaking_overlay
    )

    var speaking: Boolean = false
        set(value) {
            field = value
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (speaking) {
            // The bounds are set on each draw, so the drawable follows size changes.
            speakingDrawable?.setBounds(0, 0, measuredWidth, measuredHeight)
            speakingDrawable?.draw(canvas)
        }
    }
}
