package app.media

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Observes the volume of a specific stream type, managed through [AudioManager].
 * Detects the change by setting up a [ContentObserver], and when that is
 * triggered, checks if the current volume was changed or not.
 */
class StreamVolumeObserver(
    private val scope: CoroutineScope,
    context: Context,
    private val audioManager: AudioManager,
    private val streamType: Int
) : ContentObserver(Handler(Looper.getMainLooper())) {

    /**
     * replay = 1 lets a new collector receive the latest volume at once.
     */
    private val volumeChanges: MutableSharedFlow<Int> =
        MutableSharedFlow(replay = 1)

    val volumeUpdates = volumeChanges
    /**
     * This is read before registration, so the first onChange is compared against the volume at
     * construction.
     */
    private var lastVolume = audioManager.getStreamVolume(streamType)

    init {
        // This watches every system setting, including descendant URIs, because volume changes
        // have no narrower notification here.
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            this
        )

        // Emitting the starting value gives collectors a volume before any setting changes.
        scope.launch {
            volumeChanges.emit(lastVolume)
        }
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)

        val newVolume = audioManager.getStreamVolume(streamType)

        // Other setting changes also trigger onChange. This check passes on only real volume
        // changes for this stream.
        if (newVolume != lastVolume) {
            lastVolume = newVolume
            scope.launch {
                volumeChanges.emit(newVolume)
            }
        }
    }
}
