package app.ui.animation

import app.members.UiParticipant

object WaveStateMapper {
    fun toDisplayState(uiParticipant: UiParticipant?): StudentInfo? {
        // A null participant maps to null rather than a default StudentInfo, so callers must
        // handle absence.
        return uiParticipant?.let {
            StudentInfo(
                it.participant.userId,
                it.avatarInfo,
                it.mediaInfo.video,
                it.mediaInfo.audio,
                it.participant.role,
                it.participant.data.snapshot(),
                it.isMuted,
                it.presenceInfo,
                it.isWelviMex,
                it.isPinned
            )
        }
    }
}

/** What a video tile shows of this participant ([WaveStateMapper.toDisplayState]). */
fun UiParticipant.toDisplayState(): StudentInfo? = WaveStateMapper.toDisplayState(this)

/** What a class page's video tile shows of [participant] (the video holder's name for [WaveStateMapper.toDisplayState]). */
fun StudentVideoStateMapper(participant: UiParticipant?): StudentInfo? = WaveStateMapper.toDisplayState(participant)
