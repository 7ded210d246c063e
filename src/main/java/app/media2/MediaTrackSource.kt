/*
 * Exposes an audio track, a video track and connection options, with muting and a suspending
 * await.
 */
package app.media2

import org.zendanex.droid.PeerConnection
import org.webrtc.AudioTrack
import org.webrtc.VideoTrack

interface MediaTrackSource {
    val audioTrack: AudioTrack
    val videoTrack: VideoTrack
    val options: PeerConnection.Options
    fun setMuted(enabled: Boolean)
    suspend fun awaitResult()
}
