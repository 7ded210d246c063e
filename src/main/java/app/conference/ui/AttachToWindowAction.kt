/*
 * On view attach, calls onAttached on the holder's YouTube player, then passes it the bound item's
 * clip with the item's volume, and logs the binding at verbose level. The clip is passed as null
 * when it is not a YouTubeVideoClip.
 */
package app.conference.ui

import app.log.Logger2
import app.log.describe
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.brilaro.student.databinding.FragmentVideoClipBinding
import app.screen.UiState
import app.videoclip.YouTubeVideoClip

class AttachToWindowAction(
    private val fragment: VideoClipViewHolder,
    private val delegate: AdapterDelegateViewBindingViewHolder<UiState.UiVideoClip, FragmentVideoClipBinding>
) : () -> Unit {
    override fun invoke() {
        fragment.youtubePlayer.onAttached()
        // The clip bound before the player was set up (updateClip skips it until then) is applied now.
        fragment.youtubePlayer.updateClip(delegate.item.clip as? YouTubeVideoClip, delegate.item.videoClipVolume)
        // Verbose logging runs only when Logger2.level is 2 or lower, and a null formatted message
        // is skipped.
        if (Logger2.level <= 2) {
            val logger = Logger2.target()
            val message = Logger2.format(logger.method, "onViewAttachedToWindow " + describe(delegate.binding))
            if (message != null) {
                Logger2.v(logger.tag, message)
            }
        }
    }
}
