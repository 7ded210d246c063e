/*
 * Extension functions that expose a MediaTrackSource's audio track, video track and peer
 * connection options under the names their callers use.
 */
package app.media2

import org.zendanex.droid.PeerConnection
import org.webrtc.AudioTrack
import org.webrtc.VideoTrack

// The names the producing and transport code read the local media source under.

fun MediaTrackSource.getAudioTrack(): AudioTrack = audioTrack

/**
 * Reads the videoTrack property on each call.
 */
fun MediaTrackSource.getVideoTrack(): VideoTrack = videoTrack

/** The peer connection options a new transport is made with. */
fun MediaTrackSource.create(): PeerConnection.Options = options
