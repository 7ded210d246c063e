/*
 * Compound view that renders a ConferenceState.Timer countdown as text and runs a blink animation
 * on a separate dot view while the remaining time is zero, stopping it as soon as the time is
 * above zero again.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brilaro.student.databinding.ViewTimerBinding
import com.brilaro.students.R
import app.ui.widgets.BlinkAnimation
import com.brilaro.student.viewmodel.ConferenceState
import java.util.Locale
import java.lang.ref.WeakReference
import app.ui.widgets.start

class TimerStatusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: ViewTimerBinding

    init {
        binding =
            ViewTimerBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_timer, this, false))
        addView(binding.root)
    }

    internal var blinkAnimation: BlinkAnimation? = null


    /** Shows the time left (milliseconds, as durationMS) as m:ss; the dot blinks once the time is up. */
    fun update(state: ConferenceState.Timer) {
        // Negative times clamp to zero and integer division drops partial seconds, so 75_500 gives
        // 75, shown as 1:15.
        val left = state.currentTime.coerceAtLeast(0) / 1000
        binding.timer.text = String.format(Locale.US, "%d:%02d", left / 60, left % 60)
        if (left == 0) {
            // Only one animation is created, however many zero updates arrive.
            if (blinkAnimation == null) {
                blinkAnimation = BlinkAnimation(WeakReference(binding.timerBlink)).also { it.start() }
            }
        } else {
            blinkAnimation?.stop()
            blinkAnimation = null
        }
    }
}
