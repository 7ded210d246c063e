/*
 * Sets up each video tile view holder for UiState.UiTableScreen items. On every call it wraps the
 * given holder in an id provider, a player-view getter and a surface getter, and passes them to
 * bindVideoFragment. The media controller, EGL context holder, poll listener and tap callbacks are
 * fixed at construction and shared by every holder this delegate sets up.
 */
package app.conference.ui

import app.screen.UiState
import app.ui.animation.PollListener
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.media2.RoomMediaController
import app.members.UiParticipant
import media.sink.EglContextHolder

class VideoTileDelegate(
    val streamState: RoomMediaController,
    val settings: EglContextHolder,
    val listener: PollListener,
    val onTap: (UiParticipant) -> Unit,
    val onLongTap: (UiParticipant) -> Unit
) : (AdapterDelegateViewBindingViewHolder<UiState.UiTableScreen, FragmentVideoFragmentBinding>) -> Unit {
    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<UiState.UiTableScreen, FragmentVideoFragmentBinding>) {
        // The three getters are created from the same holder, so each one reads from the holder
        // passed to this call.
        bindVideoFragment(builder,
            VideoFragmentIdProvider(builder),
            VideoPlayerViewGetter(builder),
            VideoSurfaceGetter(builder),
            streamState, settings, listener, onTap, onLongTap
        )
    }
}
