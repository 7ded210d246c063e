/*
 * Groups a device volume repository, a video clip repository and a RangeEnd settings value into
 * one holder.
 */
package app.media.usecases

import app.media.DeviceVolumeRepository
import clip.repository.VideoClipRepository

class MediaRepositories(
    val deviceVolumeRepository: DeviceVolumeRepository,
    val videoClipRepository: VideoClipRepository,
    val settings: RangeEnd,
)
