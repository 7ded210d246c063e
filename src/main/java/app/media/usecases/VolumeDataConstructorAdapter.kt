/*
 * Exposes the VolumeData constructor as a suspend function in the same parameter order, usable as
 * a flow combine transform.
 */
package app.media.usecases

import app.videoclip.VideoClipEntity
import audio.SteamVolumeEntity

class VolumeDataConstructorAdapter {
  suspend operator fun invoke(
    videoClipEntity: VideoClipEntity?, mediaVolume: SteamVolumeEntity, globalMuteState: GlobalMuteState
  ): VolumeData {
    return VolumeData(videoClipEntity, mediaVolume, globalMuteState)
  }
}
