/*
 * Turns a VolumeData snapshot into a VideoClipVolume. The media volume and max pass through
 * unchanged. Mute combines global, all, zero-volume and clip mute, and the control is disabled
 * only by mute-for-all or the clip's own mute.
 */
package app.media.usecases

import app.media.events.VideoClipVolume
import app.videoclip.volume

class VideoClipVolumeCoroutine {
  suspend operator fun invoke(volumeData: VolumeData): VideoClipVolume {
    log { "$volumeData" }
    val softMuted: Boolean = volumeData.videoClipEntity?.isMuted ?: false
    val videoVolume = volumeData.videoClipEntity?.volume
    val globalMute = volumeData.globalMuteState
    val allMute = globalMute.isMutedForAll()
    val globalMuteState = globalMute.isGlobalMute()
    val volume = volumeData.mediaVolume.volume
    val max = volumeData.mediaVolume.max
    // A missing clip counts as not soft-muted, so volume 0 alone mutes but keeps the control
    // enabled.
    val mute = globalMuteState || allMute || volume == 0 || softMuted
    val enabled = allMute || softMuted
    val state = VideoClipVolume(volume, max, mute, enabled.not())
    log { "$state" }
    return state
  }
}
