package app.participants.daemons

import app.participants2.SocketParticipantUpdater

/** [SocketParticipantUpdater.updateParticipantState] with the argument names the participant state daemon uses. */
internal suspend fun SocketParticipantUpdater.updateParticipantState(
    video: Boolean,
    audio: Boolean,
    micBlocked: Boolean,
    speaking: Boolean,
    meetingId: String,
    userId: String,
) = updateParticipantState(
    isVideoOn = video,
    isUnMuted = audio,
    micBlocked = micBlocked,
    isSpeakingInDiscussionMode = speaking,
    roomId = meetingId,
    userName = userId,
)
