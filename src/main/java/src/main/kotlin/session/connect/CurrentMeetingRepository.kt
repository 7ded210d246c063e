package session.connect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import session.repositories.SessionConnectionState

class CurrentMeetingRepository(
    val currentMeetingRepository: SessionConnectionState
) {


    fun getParticipantCount(): Int {
        // Falls back to 0 when there is no session data.
        return currentMeetingRepository.sessionData.value?.classId ?: 0
    }

    fun hasSession(): Boolean = currentMeetingRepository.sessionData.value != null
    fun isMeetingActive(): Boolean = hasSession()

    fun isPlaybackActive(): Boolean {
        return currentMeetingRepository.sessionData.value?.isPlayback ?: false
    }

    fun getMeetingActiveFlow() : Flow<Boolean>{
        // Emits true while session data is present and false once it is cleared.
        return currentMeetingRepository.sessionData.mapLatest { it != null }
    }
    fun inMeetingFlow(): Flow<Boolean> = getMeetingActiveFlow()
    /**
     * Empty string when there is no session, same as getSessionName.
     */
    fun getMeetingId() =
        currentMeetingRepository.sessionData.value?.roomId ?: ""
    fun meetingId(): Int = getParticipantCount()
    fun meetingCode(): String = getSessionName()
    fun roomId(): String = getMeetingId()
    fun getSessionName() : String {
        return currentMeetingRepository.sessionData.value?.roomName ?: ""
    }
}
