/*
 * Draws three rounded green bars. Their heights follow a repeating sine pulse while the value
 * given to wave counts as active, and they sit at their minimum height otherwise.
 */
package com.brilaro.student.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.brilaro.students.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sin
import sound.SoundLevel

class SoundWaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.light_green)
        style = Paint.Style.FILL
    }

    private val bounds = RectF()

    private val radius =
        resources.getDimension(R.dimen.wave_radius)

    val start: Long = AnimationUtils.currentAnimationTimeMillis()
    /**
     * Each bar is a quarter of the canvas width, with equal gaps between them. On a 400 px canvas
     * the bars are 100 px wide, the gaps are 25 px, and the bars start at x 25, 150 and 275.
     * Height never drops below the bar width, and each bar is centered vertically.
     */
    fun drawBars(canvas: Canvas, index: Int, heigth: Float, ratio: Float) {
        val barWidth = canvas.width / 4f
        val barHeight = max(barWidth, ((canvas.height - radius) * heigth * ratio).coerceAtMost(canvas.height.toFloat()))
        val x = index * barWidth + (canvas.width - 3 * barWidth) / 4 * (index + 1)
        val y = (canvas.height - barHeight) / 2
        bounds.set(x, y, x + barWidth, y + barHeight)
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }

    var wave = 0f
        set(value) {
            // Only an on or off state reaches onDraw, and invalidating redraws the bars with it.
            field = if (SoundLevel.isActive(value)) 1f else 0f
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The pulse repeats every 300 ms, counted from construction. At 150 ms into a cycle,
        // sin(0.5π) gives full height; at 0 and 300 ms the height is zero.
        val duration = (AnimationUtils.currentAnimationTimeMillis() - start) % 300
        val progress = duration.toFloat() / 300
        val middleHeight = abs(sin(progress * Math.PI) * wave).toFloat()
        drawBars(canvas, 0, middleHeight, 0.6f)
        drawBars(canvas, 1, middleHeight, 1f)
        drawBars(canvas, 2, middleHeight, 0.6f)
    }
}
