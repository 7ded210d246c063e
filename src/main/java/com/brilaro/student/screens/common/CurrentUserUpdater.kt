/*
 * Observes the current user's settings and rebinds their tile on every change. Each bind builds a
 * StudentInfo from the user id, avatar, camera and microphone state and reaction. When seat
 * controls are given, they are set as the tile's media controller before each bind.
 */
package com.brilaro.student.screens.common

import androidx.lifecycle.Observer
import app.media2.RoomMediaController
import app.ui.animation.SeatControlPresenter
import app.ui.animation.StudentInfo
import avatar.CurrentUserSettings
import avatar.DeviceState
import avatar.MeetingParticipantRole
import com.brilaro.student.ui.view.VideoHolderView
import media.sink.EglContextHolder

/**
 * Shows the current user's own tile from their settings: their camera's video through
 * [videoSinkRepository], else their avatar, and their microphone and reaction. The tile is bound
 * with the student role, as the lobby's tile is; [seatControls] (the tile's "more" menu) and
 * [name] (the name shown on the tile) may be null.
 */
class CurrentUserUpdater(
    private val videoView: VideoHolderView,
    private val videoSinkRepository: RoomMediaController,
    private val seatControls: SeatControlPresenter?,
    private val name: String?,
    private val eglContextFactory: EglContextHolder,
) : Observer<CurrentUserSettings> {

    /**
     * Runs on every settings emission and sets the controller again each time, before bind, so the
     * tile has it when bind runs.
     */
    override fun onChanged(value: CurrentUserSettings) {
        seatControls?.let(videoView::setMediaController)
        // The camera counts as on only when its state is exactly DeviceState.ON, and a null name
        // becomes an empty string. The student role and the three false flags are the same on
        // every bind.
        videoView.bind(
            videoSinkRepository,
            eglContextFactory,
            StudentInfo(
                value.userId,
                value.avatar,
                value.cameraState.state == DeviceState.ON,
                value.micState.isOn,
                MeetingParticipantRole.StudentRole.STUDENT,
                name ?: "",
                false,
                value.reaction,
                false,
                false,
            )
        )
    }
}
