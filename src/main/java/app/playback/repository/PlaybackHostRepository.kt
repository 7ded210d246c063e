/*
 * Holds the playback host id and user name as state flows with read-only views, and derives
 * whether the signed-in user is the host.
 */
package app.playback.repository

import platform.PlatformInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest

class PlaybackHostRepository(val userSession: PlatformInfo) {

    val hostIdState : MutableStateFlow<String> = MutableStateFlow("")
    private val userNameState : MutableStateFlow<String> = MutableStateFlow("")

    val hostIdView : StateFlow<String> = hostIdState
    val userNameView : StateFlow<String> = userNameState

    // Emits whether the current user is the host of the playback.
    val myUserHostFlow = hostIdState
        .mapLatest { it == userSession.currentUserId() }

    /**
     * Emits host id before user name, so a collector may briefly see the new host with the old
     * name.
     */
    suspend fun update(hostId: String, userName: String) {
        hostIdState.emit(hostId)
        userNameState.emit(userName)
    }
}
