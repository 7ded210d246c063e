package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brilaro.student.databinding.ViewTimerBinding
import com.brilaro.students.R
import app.ui.widgets.BlinkAnimation

/**
 * Custom view that hosts the timer layout; the inflated root is added as its only child.
 */
class TimerStatusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: ViewTimerBinding

    init {
        binding =
            ViewTimerBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_timer, this, false))
        addView(binding.root)
    }

    internal var blinkAnimation: BlinkAnimation? = null

}
