/*
 * Shared state holder: writers set captions.value, and readers collect the StateFlow, which
 * replays the latest value.
 */
package app.captions.repositories

import app.captions3.RoomCaptionsEntity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The live captions of the current room: null while none are shown.
 */
class CaptionsRepository {
    val captions = MutableStateFlow<RoomCaptionsEntity?>(null)
}
