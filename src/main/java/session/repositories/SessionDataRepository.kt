package session.repositories

import room.ClipHolder
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.meeting.event.CombinedSessionConfigData
import app.meeting.event.SessionMediaSettings
import app.state2.StateSaver as SessionStore

/**
 * Holds session state as StateFlows. Every flow starts with the same value that default and clear
 * write back, so a changed initial value must be changed in all three places.
 */
class SessionDataRepository(
    val store: SessionStore
) : ClipHolder {
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading

    private val _isFinished = MutableStateFlow(false)
    val isFinished = _isFinished

    private val _isPlaying = MutableStateFlow(true)
    val isPlaying = _isPlaying

    private val _isRecording = MutableStateFlow(true)
    val isRecording = _isRecording

    private val _isMuted = MutableStateFlow(false)
    val isMuted = _isMuted

    private val _isVideoOn = MutableStateFlow(false)
    val isVideoOn = _isVideoOn

    private val _isHandRaised = MutableStateFlow(false)
    val isHandRaised = _isHandRaised

    private val _sessionTitle = MutableStateFlow("")
    val sessionTitle = _sessionTitle

    private val _isConnecting = MutableStateFlow(false)
    val isConnecting = _isConnecting

    private val _hasError = MutableStateFlow(false)
    val hasError = _hasError

    private val _isSaving = MutableStateFlow(false)
    val isSaving = _isSaving

    private val _isSharingScreen = MutableStateFlow(true)
    val isSharingScreen = _isSharingScreen

    private val _discussionMode = MutableStateFlow(false)
    /** Whether the class is in discussion mode (the session config's discussionMode). */
    val sharing: StateFlow<Boolean> get() = _discussionMode



    /**
     * Starts at 10, not 0. default and clear restore this same 10.
     */
    private val _participantCount = MutableStateFlow(10)
    override val participantCount = _participantCount
    private val _isCameraOn = MutableStateFlow(true)
    val isCameraOn = _isCameraOn

    private val _isMicOn = MutableStateFlow(true)
    val isMicOn = _isMicOn



    private val _viewMode = MutableStateFlow(emptyList<String>())
    val viewMode = _viewMode

    /**
     * The four -1 values here are the same ones default and clear write back. Keep all three in
     * step.
     */
    private val _sessionInfo = MutableStateFlow(SessionMediaSettings(-1, -1, -1, -1))
    val sessionInfo = _sessionInfo

    // Puts every session value back to its initial state.
    suspend fun default() {
        _isSaving.value = false
        _isSharingScreen.value = true
        _isCameraOn.value = true
        _isLoading.value = true
        _isRecording.value = true
        _isPlaying.value = true
        _isMuted.value = false
        _participantCount.value = 10
        _isConnecting.value = false
        _isVideoOn.value = false
        _isHandRaised.value = false
        _isMicOn.value = true
        _viewMode.value = emptyList()
        _hasError.value = false
        _isFinished.value = false
        _sessionInfo.value = SessionMediaSettings(-1, -1, -1, -1)
        _discussionMode.value = false
    }

    /**
     * Writes the same values as default, field for field, only in a different order. Both must
     * match the initial values above.
     */
    suspend fun clear() {
        _isSaving.value = false
        _isCameraOn.value = true

        _isLoading.value = true
        _isPlaying.value = true
        _isRecording.value = true
        _isMuted.value = false

        _isVideoOn.value = false
        _isHandRaised.value = false
        _participantCount.value = 10
        _isConnecting.value = false
        _isMicOn.value = true
        _viewMode.value = emptyList()
        _sessionInfo.value = SessionMediaSettings(-1, -1, -1, -1)
        _isSharingScreen.value = true
        _hasError.value = false
        _isFinished.value = false
        _discussionMode.value = false
    }

    // Applies only the values that are present in the config.
    suspend fun updateInitial(config: CombinedSessionConfigData) {
        // A null field leaves the current value untouched, so a config can update any subset of
        // the state.
        config.isLoading?.let { _isLoading.value = it }

        config.isCameraOn?.let { _isCameraOn.value = it }

        // Converted with toInt(). A value outside Int range will not come through unchanged.
        config.participantCount?.let { _participantCount.value = it.toInt() }

        // Replaces the whole SessionMediaSettings object at once. No single field is merged into
        // the previous settings.
        config.mediaSettings?.let { mediaSettings ->
            _sessionInfo.value = mediaSettings
        }

        config.isHandRaised?.let { _isHandRaised.value = it }
        config.isMicOn?.let { _isMicOn.value = it }
        config.discussionMode?.let { _discussionMode.value = it }



        config.hasError?.let { _hasError.value = it }
        config.isFinished?.let { _isFinished.value = it }


    }

    // The same settings under the names their readers use (SessionConfigDaemon says which setting
    // each flow holds): anonymous Q&A, raise hands disabled, super TA, students whose mic the staff
    // blocked, K12 restrictions, staff-only room, students per table, Q&A disabled, reaction sounds
    // and emoji reactions enabled.
    val isAnonymousQa get() = _isRecording
    val isHandRaisedCopy get() = _isHandRaised
    val sessionTitleCopy get() = _sessionTitle
    val blockedMicIds get() = _viewMode
    val viewModeCopy get() = _viewMode
    val sessionInfoCopy get() = _sessionInfo
    val isK12 get() = _isMuted
    val staffOnly get() = _isVideoOn
    val maxUsers get() = _participantCount
    val isSending get() = _isFinished
    val handRaisedFlow get() = _isSaving
    val chatEnabledFlow get() = _isSharingScreen

    suspend fun resetToDefaults() = default()

    /**
     * Keeps the room's settings in [store] while the student moves to another room, under the keys
     * [SessionDataRestorer] reads them back from.
     */
    fun saveToBundle() {
        val bundle = Bundle()
        bundle.putBoolean("sound", _isSaving.value)
        bundle.putBoolean("emoji", _isSharingScreen.value)
        bundle.putBoolean("link", _isCameraOn.value)
        bundle.putBoolean("reactions", _isLoading.value)
        bundle.putBoolean("anoanymousChat", _isPlaying.value)
        bundle.putBoolean("anoanymousQA", _isRecording.value)
        bundle.putBoolean("k12", _isMuted.value)
        bundle.putBoolean("staffOnly", _isVideoOn.value)
        bundle.putBoolean("raiseHands", _isHandRaised.value)
        bundle.putInt("users", _participantCount.value)
        bundle.putBoolean("discussion", _isConnecting.value)
        bundle.putBoolean("unmute:raiseHands", _isMicOn.value)
        bundle.putStringArray("mic:staff:block", _viewMode.value.toTypedArray())
        bundle.putBoolean("chat:staff:enabled", _hasError.value)
        bundle.putBoolean("qaEnabled", _isFinished.value)
        store.save(bundle)
    }

    /** Staff-only room: students wait in the lobby while it is set. */
    val isInLobby get() = _isVideoOn
    /** Discussion mode is on. */
    val isActive get() = _isConnecting
}
