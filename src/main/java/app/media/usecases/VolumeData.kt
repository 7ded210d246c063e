/*
 * Gathers the optional clip, the media stream volume and the global mute state for
 * VideoClipVolumeCoroutine.
 */
package app.media.usecases

import app.videoclip.VideoClipEntity
import audio.SteamVolumeEntity

data class VolumeData(
  val videoClipEntity: VideoClipEntity?, val mediaVolume: SteamVolumeEntity, val globalMuteState: GlobalMuteState
)
