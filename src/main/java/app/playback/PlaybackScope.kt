package app.playback

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope playback-room work runs in (the injection code hands a ContextScope). */
typealias PlaybackScope = CoroutineScope
