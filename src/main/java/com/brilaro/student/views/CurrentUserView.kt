package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brilaro.student.databinding.ViewCurrentUserBinding
import com.brilaro.student.ui.view.VideoHolderView
import com.brilaro.students.R

/**
 * Wraps the current user's video holder in an inflated layout.
 */
class CurrentUserView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: ViewCurrentUserBinding

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_current_user, this, false)
        addView(view)
        binding = ViewCurrentUserBinding.bind(view)
    }

    /**
     * Exposes the holder so callers can attach video without touching the binding.
     */
    fun getUserVideoView(): VideoHolderView = binding.userVideoHolderView
}

/** The current user's tile (R.id.user_video_holder_view) under the name CurrentUserView reads. */
val ViewCurrentUserBinding.userVideoHolderView: VideoHolderView
    get() = userVideoHolder
