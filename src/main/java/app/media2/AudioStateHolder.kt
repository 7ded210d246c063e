package app.media2

import kotlinx.coroutines.flow.MutableStateFlow

class AudioStateHolder {
    /**
     * Null until a first audio state is set.
     */
    val state = MutableStateFlow<AudioState?>(null)
}
