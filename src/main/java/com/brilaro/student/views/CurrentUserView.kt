package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brilaro.student.databinding.ViewCurrentUserBinding
import com.brilaro.student.ui.view.VideoHolderView
import com.brilaro.students.R
import app.permissions.PermissionHelper
import avatar.CameraState
import avatar.MicState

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

    /** The same tile as a property, as the playback screen reads it. */
    val userVideoView: VideoHolderView
        @JvmName("userVideoViewProperty") get() = binding.userVideoHolderView

    /** The microphone and camera toggles under the tile; each asks for its permission first. */
    fun bindControls(permissionHelper: PermissionHelper, microphoneCallback: (Boolean) -> Unit, cameraCallback: (Boolean) -> Unit) =
        binding.userControls.bindPermissionToggles(permissionHelper, microphoneCallback, cameraCallback)

    fun updateMicState(state: MicState) = binding.userControls.updateMicrophoneState(state)

    fun updateCameraState(state: CameraState) = binding.userControls.updateCameraState(state)
}

/** The current user's tile (R.id.user_video_holder_view) under the name CurrentUserView reads. */
val ViewCurrentUserBinding.userVideoHolderView: VideoHolderView
    get() = userVideoHolder
