/*
 * Bundles the state a clip page's binder keeps between binds: the provider and repository it was
 * built with, the page's player view, the last bound clip and that clip's progress job.
 */
package app.playback.ui

import androidx.media3.ui.PlayerView
import app.media.VideoSourceRepositoryImpl
import app.playback.repository.PlaybackModulesRepository
import com.brilaro.student.databinding.FragmentPlaybackPageModuleClipBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import playback.PlaybackModule

/**
 * One self-paced clip page's player state (as YoutubeModuleHolder is a YouTube page's): the
 * player view, the clip bound to it, and the job that reports its progress to [repository].
 */
class ClipHolder(
    val provider: VideoSourceRepositoryImpl,
    val repository: PlaybackModulesRepository,
    binding: FragmentPlaybackPageModuleClipBinding,
) {
    /** Coroutines run on the main thread (the player is read there). */
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Taken from the page's binding, so the holder belongs to that one page view.
     */
    val playerView: PlayerView = binding.exoPlayerView

    /** The progress job of the player bound last; released with the page. */
    var job: Job? = null

    /** The clip module bound last. */
    var clip: PlaybackModule.ClipModule? = null

    /**
     * Read-only view of clip that follows every change to it.
     */
    val currentClip: PlaybackModule.ClipModule? get() = clip
}
