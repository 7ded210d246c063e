package app.ui.animation

import avatar.MeetingParticipantRole
import avatar.UserAvatarInfo
import reaction.Reaction

/**
 * What a video tile (VideoHolderView) shows of one participant. The parameter names are the
 * ones the named-argument callers use: [isPinCode] is the name shown on the tile,
 * [isPinCodePinned] whether the participant is muted, [paired] whether the hand is raised and
 * [isLandscape] whether the tile is pinned.
 */
data class StudentInfo(
    val id: String,
    val avatar: UserAvatarInfo,
    val cameraOn: Boolean,
    val microphoneOn: Boolean,
    val role: MeetingParticipantRole,
    val isPinCode: String?,
    val isPinCodePinned: Boolean,
    val reaction: Reaction?,
    val paired: Boolean,
    val isLandscape: Boolean
) {
    /** Muted by the instructor (the seat menus offer "request unmute" then). */
    val muted: Boolean
        get() = isPinCodePinned
}
