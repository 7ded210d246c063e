package session.repositories

import room.ClipHolder
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.meeting.event.CombinedSessionConfigData
import app.meeting.event.SessionMediaSettings
import app.state2.StateSaver as SessionStore

/**
 * Holds the class's live settings as StateFlows. Every flow starts with the same value that
 * resetToDefaults and clear write back, so a changed initial value must be changed in all three
 * places.
 */
class SessionDataRepository(
    val store: SessionStore
) : ClipHolder {
    private val _isAnonymousReactions = MutableStateFlow(true)
    val isAnonymousReactions = _isAnonymousReactions

    private val _isQaDisabled = MutableStateFlow(false)
    val isQaDisabled = _isQaDisabled

    private val _isAnonymousChat = MutableStateFlow(true)
    val isAnonymousChat = _isAnonymousChat

    private val _isAnonymousQa = MutableStateFlow(true)
    val isAnonymousQa = _isAnonymousQa

    private val _isK12 = MutableStateFlow(false)
    val isK12 = _isK12

    private val _staffOnly = MutableStateFlow(false)
    /** Staff-only room: students wait in the lobby while it is set. */
    val staffOnly = _staffOnly

    private val _isRaiseHandsDisabled = MutableStateFlow(false)
    val isRaiseHandsDisabled = _isRaiseHandsDisabled

    private val _superTaId = MutableStateFlow("")
    val superTaId = _superTaId

    private val _isDiscussionMode = MutableStateFlow(false)
    val isDiscussionMode = _isDiscussionMode

    private val _isChatOnlyToStaff = MutableStateFlow(false)
    val isChatOnlyToStaff = _isChatOnlyToStaff

    private val _isReactionSoundsEnabled = MutableStateFlow(false)
    val isReactionSoundsEnabled = _isReactionSoundsEnabled

    private val _isReactionEmojisEnabled = MutableStateFlow(true)
    val isReactionEmojisEnabled = _isReactionEmojisEnabled

    private val _initialDiscussionMode = MutableStateFlow(false)
    /**
     * Whether the class is in discussion mode according to the initial session config (its
     * discussionMode); the discussion-mode events later go to [isDiscussionMode].
     */
    val initialDiscussionMode: StateFlow<Boolean> get() = _initialDiscussionMode



    /**
     * The most students a table holds. Starts at 10, not 0. resetToDefaults and clear restore this
     * same 10.
     */
    private val _maxStudentsPerTable = MutableStateFlow(10)
    override val maxStudentsPerTable = _maxStudentsPerTable
    private val _isChatLinksClickable = MutableStateFlow(true)
    val isChatLinksClickable = _isChatLinksClickable

    private val _isAutoUnmuteRaisedHands = MutableStateFlow(true)
    val isAutoUnmuteRaisedHands = _isAutoUnmuteRaisedHands



    private val _blockedMicIds = MutableStateFlow(emptyList<String>())
    /** The students whose mic the staff blocked. */
    val blockedMicIds = _blockedMicIds

    /**
     * The four -1 values here are the same ones resetToDefaults and clear write back. Keep all
     * three in step.
     */
    private val _mediaSettings = MutableStateFlow(SessionMediaSettings(-1, -1, -1, -1))
    val mediaSettings = _mediaSettings

    // Puts every session value back to its initial state.
    suspend fun resetToDefaults() {
        _isReactionSoundsEnabled.value = false
        _isReactionEmojisEnabled.value = true
        _isChatLinksClickable.value = true
        _isAnonymousReactions.value = true
        _isAnonymousQa.value = true
        _isAnonymousChat.value = true
        _isK12.value = false
        _maxStudentsPerTable.value = 10
        _isDiscussionMode.value = false
        _staffOnly.value = false
        _isRaiseHandsDisabled.value = false
        _isAutoUnmuteRaisedHands.value = true
        _blockedMicIds.value = emptyList()
        _isChatOnlyToStaff.value = false
        _isQaDisabled.value = false
        _mediaSettings.value = SessionMediaSettings(-1, -1, -1, -1)
        _initialDiscussionMode.value = false
    }

    /**
     * Writes the same values as resetToDefaults, field for field, only in a different order. Both
     * must match the initial values above.
     */
    suspend fun clear() {
        _isReactionSoundsEnabled.value = false
        _isChatLinksClickable.value = true

        _isAnonymousReactions.value = true
        _isAnonymousChat.value = true
        _isAnonymousQa.value = true
        _isK12.value = false

        _staffOnly.value = false
        _isRaiseHandsDisabled.value = false
        _maxStudentsPerTable.value = 10
        _isDiscussionMode.value = false
        _isAutoUnmuteRaisedHands.value = true
        _blockedMicIds.value = emptyList()
        _mediaSettings.value = SessionMediaSettings(-1, -1, -1, -1)
        _isReactionEmojisEnabled.value = true
        _isChatOnlyToStaff.value = false
        _isQaDisabled.value = false
        _initialDiscussionMode.value = false
    }

    // Applies only the values that are present in the config.
    suspend fun updateInitial(config: CombinedSessionConfigData) {
        // A null field leaves the current value untouched, so a config can update any subset of
        // the state.
        config.anonymousReactions?.let { _isAnonymousReactions.value = it }

        config.chatLinksClickable?.let { _isChatLinksClickable.value = it }

        // Converted with toInt(). A value outside Int range will not come through unchanged.
        config.maxStudents?.let { _maxStudentsPerTable.value = it.toInt() }

        // Replaces the whole SessionMediaSettings object at once. No single field is merged into
        // the previous settings.
        config.mediaSettings?.let { settings ->
            _mediaSettings.value = settings
        }

        config.disabledRaiseHands?.let { _isRaiseHandsDisabled.value = it }
        config.autoUnMuteDalbeTo?.let { _isAutoUnmuteRaisedHands.value = it }
        config.discussionMode?.let { _initialDiscussionMode.value = it }



        config.chatOnlyStaff?.let { _isChatOnlyToStaff.value = it }
        config.qaDisabled?.let { _isQaDisabled.value = it }


    }

    /**
     * Keeps the room's settings in [store] while the student moves to another room, under the keys
     * [SessionDataRestorer] reads them back from.
     */
    fun saveToBundle() {
        val bundle = Bundle()
        bundle.putBoolean("sound", _isReactionSoundsEnabled.value)
        bundle.putBoolean("emoji", _isReactionEmojisEnabled.value)
        bundle.putBoolean("link", _isChatLinksClickable.value)
        bundle.putBoolean("reactions", _isAnonymousReactions.value)
        bundle.putBoolean("anoanymousChat", _isAnonymousChat.value)
        bundle.putBoolean("anoanymousQA", _isAnonymousQa.value)
        bundle.putBoolean("k12", _isK12.value)
        bundle.putBoolean("staffOnly", _staffOnly.value)
        bundle.putBoolean("raiseHands", _isRaiseHandsDisabled.value)
        bundle.putInt("users", _maxStudentsPerTable.value)
        bundle.putBoolean("discussion", _isDiscussionMode.value)
        bundle.putBoolean("unmute:raiseHands", _isAutoUnmuteRaisedHands.value)
        bundle.putStringArray("mic:staff:block", _blockedMicIds.value.toTypedArray())
        bundle.putBoolean("chat:staff:enabled", _isChatOnlyToStaff.value)
        bundle.putBoolean("qaEnabled", _isQaDisabled.value)
        store.save(bundle)
    }
}
