package app.pages.content

import app.media.events.VideoClipVolume
import app.screens.ScreenState
import app.videoclip.VideoClip

/**
 * Build video clip screen state; the flag tells whether the clip's id is missing from the users in the room.
 */
class VideoClipContentPageMapping(
    private val clip: VideoClip?,
    private val volume: VideoClipVolume,
    private val userIds: List<String>,
) {
    /**
     * The flag is true when the clip's id is absent from userIds; a null clip gives a null state.
     */
    operator fun invoke(): ScreenState.VideoClip? =
        clip?.let { ScreenState.VideoClip(it, volume, !userIds.contains(it.owner)) }
}
