/*
 * Plays short sound effects for reactions through a single MediaPlayer, honouring a mute flag that
 * outlives each player. play swaps in a new player on PlaybackScope, and setMuted both adjusts the
 * current player and remembers the flag for the next one.
 */
package app.media

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import app.playback.PlaybackScope
import audio.ReactionType
import com.brilaro.students.R
import com.shazzle.codegen.daggermodules.AssistedRepository
import kotlinx.coroutines.launch

@AssistedRepository(MediaPlayerRepository::class)
class AndroidMediaPlayerRepository(private val context : Context, private val scope : PlaybackScope) : MediaPlayerRepository {
    private var mediaPlayer: MediaPlayer? = null
    private var isMuted: Boolean = false

    override fun setMuted(muted: Boolean) {
        val volume = if (muted) 0f else 1f
        isMuted = muted
        mediaPlayer?.setVolume(volume, volume)
    }

    override fun play(reaction: ReactionType?) {
        reaction ?: return

        scope.launch {
            // Releases the previous player first, so a new reaction cuts off one still playing.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
                val resId = when (reaction) {
                    ReactionType.PARTY -> R.raw.dramatic
                    ReactionType.CRICKETS -> R.raw.crickets
                    ReactionType.HOWLING -> R.raw.sad_trombone
                    ReactionType.CLAPPING -> R.raw.applause
                    ReactionType.BUZZ -> R.raw.timeout_sound
                }
                setDataSource(context.resources.openRawResourceFd(resId))
                prepare()
            }
            // Reapplies the stored mute flag because the fresh player starts at full volume.
            setMuted(isMuted)
            mediaPlayer?.start()
        }
    }
}
