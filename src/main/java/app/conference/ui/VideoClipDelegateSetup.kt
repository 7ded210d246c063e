/*
 * Wires a video clip view holder once, when it is created. It builds one VideoClipViewHolder from
 * the repositories and the binding, then registers the attach, bind, recycle and detach callbacks
 * that all share it. Binding fills the players from the current item, detaching releases them, and
 * recycling only logs.
 */
package app.conference.ui

import app.log.Logger2
import app.log.describe
import app.media.DeviceVolumeRepository
import app.media.VideoSourceRepositoryImpl
import app.screen.UiState.UiVideoClip
import clip.repository.VideoClipRepository
import com.brilaro.student.databinding.FragmentVideoClipBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class VideoClipDelegateSetup(
    private val factory: VideoSourceRepositoryImpl,
    private val bridge: VideoClipRepository,
    private val config: DeviceVolumeRepository
) : Function1<AdapterDelegateViewBindingViewHolder<UiVideoClip, FragmentVideoClipBinding>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<UiVideoClip, FragmentVideoClipBinding>) {
        val view = holder.binding
        // Created once per holder, so this player state outlives single binds and is reused for
        // each item bound later.
        val clipHolder = VideoClipViewHolder(factory, view, bridge, config)
        Logger2.i { "onViewInit ${describe(view)}" }
        holder.onViewAttachedToWindow(AttachToWindowAction(clipHolder, holder))
        holder.bind(VideoClipBinder(clipHolder, holder))
        holder.onViewRecycled(VideoClipRecycledAction(holder))
        holder.onViewDetachedFromWindow(VideoClipDetachAction(clipHolder, holder))
    }
}
