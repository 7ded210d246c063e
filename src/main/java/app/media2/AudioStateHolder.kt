package app.media2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow

class AudioStateHolder {
    /**
     * Null until a first audio state is set.
     */
    val state = MutableStateFlow<AudioState?>(null)

    /** The camera error ClassRoomViewModel shows (null: none). */
    val errors: Flow<AudioState?> get() = state
}
