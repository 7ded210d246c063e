/*
 * Draws floating reaction icons that rise and fade over the view. A background coroutine requests
 * a redraw every 33 ms while the reactions list is non-empty. Each draw computes every icon's
 * position and alpha from its animator's current fraction.
 */
package com.brilaro.student.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.brilaro.students.R
import app.ui.widgets.ReactionPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.math.sin

class ReactionView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * A copy-on-write list, so draw can iterate it while other threads change it.
     */
    internal val reactions = CopyOnWriteArrayList<ReactionPosition>()
    private val paint = Paint()
    private var updateJob: Job? = null

    init {
        paint.textSize = resources.getDimension(R.dimen.reaction_text_size)
    }

    /**
     * Call after the list changes. It starts the redraw loop if reactions exist and none is
     * running, or cancels the loop when the list is empty.
     */
    fun updateAnimationJob() {
        if (reactions.isNotEmpty()) {
            if (updateJob == null) {
                updateJob = scope.launch {
                    while (isActive && reactions.isNotEmpty()) {
                        delay(33L)
                        postInvalidate()
                    }
                    // The loop clears its own handle once the list empties, so a later call can
                    // start a new one.
                    updateJob = null
                }
            }
        } else {
            updateJob?.cancel()
            updateJob = null
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val yTopMax =  height / 4f
        val yBottom = height - yTopMax
        val xMoveRange = width * 0.2f
        reactions.forEach {
            // Alpha falls from 255 at fraction 0 to 0 at fraction 1; at fraction 0.5 it is
            // ceil(127.5) = 128.
            paint.alpha = ceil((255 * (1f - it.animX.animatedFraction))).roundToInt()
            // The sideways swing is a sine damped by (1 + 3f) and randCoef, so it is 0 at the
            // start. Height goes from the bottom up to a quarter of the view's height.
            val xOp = 1f / (((1f + it.animX.animatedFraction * 3f)) * it.randCoef) * sin(it.animX.animatedFraction * 9f)
            canvas.drawText(
                it.reaction.icon,
                xOp * xMoveRange + (it.rand * (width / 2) + (width / 2)),
                height - (yBottom * it.animX.animatedFraction),
                paint
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimationJob()
    }

    override fun onDetachedFromWindow() {
        updateJob?.cancel()
        updateJob = null
        super.onDetachedFromWindow()
    }
}
