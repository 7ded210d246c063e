/*
 * Custom FrameLayout that inflates the playback controls layout as its only child and exposes that
 * child's view binding; inflating with attachToRoot false and then calling addView puts the
 * inflated root in place before bind reads it.
 */
package com.brilaro.student.screens.playback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brilaro.student.databinding.ViewPlaybackControlsBinding
import com.brilaro.students.R

class PlaybackControlsView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    val binding: ViewPlaybackControlsBinding

    init {
        val rootLayout =
            LayoutInflater.from(context).inflate(R.layout.view_playback_controls, this, false)
        addView(rootLayout)
        binding = ViewPlaybackControlsBinding.bind(rootLayout)
    }
}
