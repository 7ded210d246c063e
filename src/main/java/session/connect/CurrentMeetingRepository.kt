package session.connect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import session.repositories.SessionConnectionState
import reviews.ReviewRequestRepository

class CurrentMeetingRepository(
    val currentMeetingRepository: SessionConnectionState
) {
    /** The reviews the class asks for on exit (ExitMeetingDaemon submits, MeetingReviewUseCase listens). */
    val reviews = ReviewRequestRepository()


    /** The current meeting's data (null outside a meeting). */
    val meetingState get() = currentMeetingRepository.sessionData

    fun getParticipantCount(): Int {
        // Falls back to 0 when there is no session data.
        return currentMeetingRepository.sessionData.value?.classId ?: 0
    }

    fun hasSession(): Boolean = currentMeetingRepository.sessionData.value != null
    fun isMeetingActive(): Boolean = hasSession()
    fun isInMeeting(): Boolean = hasSession()

    /** The current meeting's data, null outside a meeting. */
    fun getCurrentMeeting() = currentMeetingRepository.sessionData.value
    fun pullMeeting() = getCurrentMeeting()

    /** Takes the data of the room just joined. */
    fun updateMeeting(data: app.meeting.event.CurrentMeetingData) = currentMeetingRepository.updateData(data)

    fun isPlaybackActive(): Boolean {
        return currentMeetingRepository.sessionData.value?.isPlayback ?: false
    }

    fun getMeetingActiveFlow() : Flow<Boolean>{
        // Emits true while session data is present and false once it is cleared.
        return currentMeetingRepository.sessionData.mapLatest { it != null }
    }
    fun inMeetingFlow(): Flow<Boolean> = getMeetingActiveFlow()
    /** Whether the local user's speaking time is measured: while in a class. */
    fun speakingEnabled(): Flow<Boolean> = getMeetingActiveFlow()
    /** Whether the user is in a class, as the producing daemon follows it. */
    fun activeFlow(): Flow<Boolean> = getMeetingActiveFlow()
    /**
     * Empty string when there is no session, same as getSessionName.
     */
    fun getMeetingId() =
        currentMeetingRepository.sessionData.value?.roomId ?: ""
    fun meetingId(): Int = getParticipantCount()
    fun meetingCode(): String = getSessionName()
    fun roomId(): String = getMeetingId()
    fun getCurrentMeetingId(): String = getMeetingId()
    fun currentMeetingId(): String = getMeetingId()
    fun getSessionName() : String {
        return currentMeetingRepository.sessionData.value?.roomName ?: ""
    }

    /** The current room's id: a guest (lobby) connection's id holds "-U-". */
    fun getSavedUrl(): String = getMeetingId()

    /** The session's connection state and conference scope. */
    val state: SessionConnectionState get() = currentMeetingRepository

    /** The session's connection and data, under the name the class room screen reads them. */
    val connectionHolder: SessionConnectionState get() = currentMeetingRepository
}
