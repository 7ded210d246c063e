/*
 * Builds one ExoPlayer per ConferenceRestartLambda key on first request, reading HLS media through
 * an AuthorizedDataSourceFactory that is handed this repository, and returns the same player on
 * later requests. The players stay in a map until clearSources releases them on the main thread
 * and forgets them. The public cache and authorization repository fields are reachable through the
 * repository instance that the factory receives.
 */
package app.media

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.database.DefaultDatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import auth.AuthorizationHeadersRepository
import com.shazzle.codegen.daggermodules.AssistedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Creates and keeps one HLS player per key.
 */
@AssistedRepository(clz = VideoSourceRepository::class)
class VideoSourceRepositoryImpl(
    val context: Context,
    val authorizationHeadersRepository: AuthorizationHeadersRepository
) : VideoSourceRepository {

    /**
     * With progId 0 this takes the audio branch; here it serves only as the monitor object in
     * getPlayer.
     */
    private val audioHelper = ColorPalette(context, 0)
    /**
     * Values may be null, and LinkedHashMap keeps keys in first-insertion order, so clearSources
     * releases players in creation order.
     */
    private val activePlayers = LinkedHashMap<ConferenceRestartLambda, ExoPlayer?>()

    /**
     * Video cache in its own folder of the app's cache directory; nothing is ever evicted.
     */
    @SuppressLint("UnsafeOptInUsageError")
    val cache: SimpleCache =
        SimpleCache(
            File(context.cacheDir, "video_cache"),
            NoOpCacheEvictor(),
            DefaultDatabaseProvider(
                StandaloneDatabaseProvider(context)
            )
        )

    /**
     * ExoPlayer must be released on its application thread, which matches Main when getPlayer was
     * called from the main thread.
     */
    override suspend fun clearSources() {
        withContext(Dispatchers.Main) {
            // Release all active players
            activePlayers.values.forEach { player -> player?.release() }
            // Clearing after release means the next getPlayer for any key builds a fresh player
            // instead of returning a released one.
            activePlayers.clear()
        }
    }

    /**
     * Only evaluates ConferenceRestartLambda.PlaybackModule and changes no state of this class.
     */
    override fun resetSource() {
        ConferenceRestartLambda.PlaybackModule
    }

    /**
     * Returns the player kept for [key], creating an HLS player on first use.
     */
    fun getPlayer(key: ConferenceRestartLambda): ExoPlayer? {
        // Returns null both for a key never seen and for a key stored with a null value, and both
        // cases build a new player.
        var player = activePlayers[key]

        if (player == null) {
            val dataSourceFactory = AuthorizedDataSourceFactory(this)
            val mediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)

            val builder = ExoPlayer.Builder(context)
            builder.setMediaSourceFactory(mediaSourceFactory)
            val exoPlayer = builder.build()
            // Uses default audio attributes with handleAudioFocus false, so the player neither
            // requests nor reacts to audio focus.
            exoPlayer.setAudioAttributes(AudioAttributes.Builder().build(), false)

            // Guarded by the audio helper's lock
            synchronized(audioHelper) {
                player = exoPlayer
            }
        }
        // Re-putting an existing key keeps its original position in the LinkedHashMap.
        activePlayers[key] = player
        return player
    }
}
