/*
 * When the view leaves the window, releases the YouTube player, stops the file player and unhooks
 * it from its view, then dismisses and forgets any volume popup.
 */
package app.conference.ui

import app.log.Logger2
import app.log.describe
import app.screen.UiState.UiVideoClip
import com.brilaro.student.databinding.FragmentVideoClipBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class VideoClipDetachAction(
    private val clipHolder: VideoClipViewHolder,
    private val holder: AdapterDelegateViewBindingViewHolder<UiVideoClip, FragmentVideoClipBinding>
) : Function0<Unit> {

    override fun invoke() {
        Logger2.i { "onViewDetachedFromWindow ${describe(holder.binding)}" }
        val viewHolder = clipHolder
        viewHolder.youtubePlayer.release()
        val player = viewHolder.exoPlayer.playerView.player
        player?.stop()
        // After stopping, the player reference is cleared, so the view holds no player until one
        // is set again.
        viewHolder.exoPlayer.playerView.player = null
        viewHolder.volumePopup?.dismiss()
        viewHolder.volumePopup = null
    }

}
