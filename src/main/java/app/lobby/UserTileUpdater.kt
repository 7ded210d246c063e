/*
 * Renders the current user's lobby preview tile from a CurrentUserUi snapshot and the live camera
 * and microphone permission states. Each call reads both permissions first. It then sets the
 * visibility of the prompts, labels, buttons and both avatars, and rebinds the video holder with a
 * StudentInfo built from the user. Finally it moves the name field between two ConstraintLayout
 * placements. Nothing is kept between calls, so every invocation recomputes the whole tile from
 * its inputs.
 */
package app.lobby

import android.Manifest
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.Logger2
import app.ui.animation.StudentInfo
import avatar.MeetingParticipantRole
import com.brilaro.student.screens.lobby.LobbyFragment
import com.brilaro.students.R
import app.permissions.PermissionHelper

class UserTileUpdater(
    private val fragment: LobbyFragment,
) : Function1<CurrentUserUi, Unit> {

    override fun invoke(user: CurrentUserUi) {
        // Permissions are re-read on every update, so a grant made in system settings shows up on
        // the next call.
        val cameraState = fragment.permissionHelper.checkPermission(Manifest.permission.CAMERA)
        val microState = fragment.permissionHelper.checkPermission(Manifest.permission.RECORD_AUDIO)

        Logger2.d { "update $user" }

        fragment.binding.cameraNoPermissionContainer.visibility =
            if (cameraState == PermissionHelper.PermissionState.Granted) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // The camera-off label appears only when the camera is permitted but the user turned video
        // off; without permission, the no-permission container is shown instead.
        fragment.binding.cameraOffLabel.visibility =
            if (!user.video && cameraState == PermissionHelper.PermissionState.Granted) {
                View.VISIBLE
            } else {
                View.GONE
            }
        fragment.binding.cameraButton.isSelected = user.video
        fragment.binding.cameraButton.contentDescription = user.video.toString()
        fragment.binding.microphoneButton.isSelected = user.audio
        fragment.binding.microphoneButton.contentDescription = user.audio.toString()

        fragment.binding.cameraButton.visibility =
            if (cameraState == PermissionHelper.PermissionState.Granted) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The microphone button's visibility follows cameraState rather than microState, so with
        // the camera granted and the microphone denied the button is still shown.
        fragment.binding.microphoneButton.visibility =
            if (cameraState == PermissionHelper.PermissionState.Granted) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Rebinds the video holder on every update with the user's id, avatar, video and audio
        // flags; the role is fixed to student and the remaining fields get constant values.
        fragment.binding.videoHolder.bind(
            fragment.videoSinkRepository,
            fragment.eglContextFactory,
            StudentInfo(
                user.userId,
                user.avatar,
                user.video,
                user.audio,
                MeetingParticipantRole.StudentRole.STUDENT,
                "",
                false,
                null,
                false,
                false,
            )
        )
        fragment.binding.videoHolder.setHasInfo(false)
        fragment.binding.backgroundButton.visibility =
            if (cameraState == PermissionHelper.PermissionState.Granted && user.chromeAvailable) {
                View.VISIBLE
            } else {
                View.GONE
            }

        Logger2.d { "camera=$cameraState, microphone=$microState, user=$user" }

        // Both permissions must be Granted, and any other state counts as missing. With the camera
        // Granted and the microphone denied this is false, so the small avatar and the
        // grant-access button are shown.
        val hasPermissions: Boolean = cameraState == PermissionHelper.PermissionState.Granted &&
            microState == PermissionHelper.PermissionState.Granted

        fragment.binding.smallUserAvatar.visibility = if (hasPermissions) {
            View.GONE
        } else {
            View.VISIBLE
        }
        fragment.binding.largeUserAvatar.visibility = if (hasPermissions) {
            View.VISIBLE
        } else {
            View.GONE
        }
        fragment.binding.grantAccessButton.visibility = if (hasPermissions) {
            View.GONE
        } else {
            View.VISIBLE
        }

        if (!hasPermissions) {
            // Place the name beside the small avatar
            (fragment.binding.largeUserName.layoutParams as ConstraintLayout.LayoutParams).apply {
                // In ConstraintLayout.LayoutParams, -1 means unset; the name sits to the right of
                // the small avatar, is tied vertically to it, and stretches to the edit button
                // because width 0 means match constraints.
                bottomToBottom = -1
                startToStart = -1
                startToEnd = R.id.small_user_avatar
                endToEnd = -1
                endToStart = R.id.edit_button
                topToBottom = R.id.small_user_avatar
                topToTop = R.id.small_user_avatar
                width = 0
                marginStart = fragment.resources.getDimensionPixelOffset(R.dimen.padding_16)
                bottomMargin = 0

                // Assigning layoutParams back requests a new layout; mutating the object alone
                // would not.
                fragment.binding.largeUserName.layoutParams = this
            }
        } else {
            // Center the name at the bottom of the parent
            (fragment.binding.largeUserName.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Here 0 is the parent id and width -2 is wrap content, so the name is centred
                // horizontally at the parent's bottom with a bottom margin.
                bottomToBottom = 0
                startToStart = 0
                startToEnd = -1
                endToStart = -1
                endToEnd = 0
                topToTop = -1
                topToBottom = -1
                bottomMargin = fragment.resources.getDimensionPixelOffset(R.dimen.padding_25)
                width = -2
                marginStart = 0

                fragment.binding.largeUserName.layoutParams = this
            }
        }
        fragment.binding.largeUserAvatar.visibility = if (hasPermissions) {
            View.VISIBLE
        } else {
            View.GONE
        }
        fragment.binding.smallUserAvatar.visibility = if (hasPermissions) {
            View.GONE
        } else {
            View.VISIBLE
        }
        fragment.binding.noCameraAccessLabel.visibility =
            if (cameraState == PermissionHelper.PermissionState.Granted) {
                View.GONE
            } else {
                View.VISIBLE
            }
        fragment.binding.cameraAccessLabel.visibility =
            if (cameraState != PermissionHelper.PermissionState.Granted || hasPermissions) {
                View.GONE
            } else {
                View.VISIBLE
            }
        fragment.binding.noMicrophoneAccessLabel.visibility =
            if (microState == PermissionHelper.PermissionState.Granted) {
                View.GONE
            } else {
                View.VISIBLE
            }
        fragment.binding.microphoneAccessLabel.visibility =
            if (microState != PermissionHelper.PermissionState.Granted || hasPermissions) {
                View.GONE
            } else {
                View.VISIBLE
            }

        fragment.binding.largeUserAvatar.bindAvatar(user.avatar)
        fragment.binding.smallUserAvatar.bindAvatar(user.avatar)

        fragment.binding.backgroundButton.isEnabled = user.video
    }
}
