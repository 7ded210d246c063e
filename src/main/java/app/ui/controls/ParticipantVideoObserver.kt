/*
 * Observes the current user's settings and redraws that user's own video tile each time they
 * change. It derives the camera and microphone flags from the device states and builds a
 * StudentInfo with the student role and fixed pin and pairing values. That info is bound to the
 * video holder together with the media controller and EGL holder. It then updates the optional
 * raise-hand hint and progress bar from the hand state. A null hint or progress bar is simply
 * skipped.
 */
package app.ui.controls

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.log.Logger2
import app.media2.RoomMediaController
import app.ui.animation.StudentInfo
import avatar.CurrentUserSettings
import avatar.DeviceState
import avatar.MeetingParticipantRole
import com.brilaro.student.ui.view.VideoHolderView
import com.brilaro.student.views.HintView
import media.sink.EglContextHolder
import app.dalbeto.HandState

/**
 * Shows the current user's settings in the user's video holder
 * and updates the raise-hand hint and its progress indicator.
 */
class ParticipantVideoObserver(
    private val userVideoHolderView: VideoHolderView,
    private val dataSource: RoomMediaController,
    private val hintView: HintView?,
    private val progressBar: ProgressBar?,
    private val settings: EglContextHolder
) : Observer<CurrentUserSettings> {

    override fun onChanged(value: CurrentUserSettings) {
        Logger2.d("$value")
        userVideoHolderView.visibility = View.VISIBLE
        userVideoHolderView.setSpeakingDetection(false)
        val userId = value.userId
        val avatar = value.avatar
        // A device counts as on only when its state is exactly ON; any other state shows it as
        // off.
        val cameraOn = value.cameraState.state == DeviceState.ON
        val microphoneOn = value.micState.state == DeviceState.ON
        userVideoHolderView.binding.gradientOverlay.visibility = View.GONE
        userVideoHolderView.setHasInfo(false)
        val info = StudentInfo(
            id = userId,
            avatar = avatar,
            cameraOn = cameraOn,
            microphoneOn = microphoneOn,
            role = MeetingParticipantRole.StudentRole.STUDENT,
            isPinCode = "",
            isPinCodePinned = false,
            reaction = value.reaction,
            paired = false,
            isLandscape = false
        )
        userVideoHolderView.bind(dataSource, settings, info)
        userVideoHolderView.visibility = View.VISIBLE
        userVideoHolderView.setSpeakingDetection(false)

        val hint = hintView
        val handState = value.handState
        // While the hand state is Changing the hint cannot be clicked, which blocks a second
        // request until the state settles.
        hint?.isClickable = handState != HandState.Changing
        hint?.isSelected = handState == HandState.Raised
        hint?.contentDescription = handState.toString()
        // The spinner shows only during Changing. For example, Raised gives a selected hint and a
        // hidden spinner, while Changing gives an unclickable hint and a visible spinner.
        progressBar?.visibility = if (handState == HandState.Changing) View.VISIBLE else View.GONE
    }
}
