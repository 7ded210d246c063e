/*
 * Wires a video tile's view holder once by building a VideoHolderController over the shared media
 * sinks, EGL context and poll listener, and by initializing its poll view. It then registers a
 * bind block that runs VideoFragmentBinder2 on each bind. The participant, poll and whiteboard are
 * passed as lambdas rather than values, so they are read when called, not at setup.
 */
package app.conference.ui

import app.media2.RoomMediaController
import app.members.UiParticipant
import app.poll2.Poll
import app.screen.UiState
import app.ui.animation.PollListener
import app.whiteboard.WhiteboardEntry
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import media.sink.EglContextHolder

/**
 * Sets up one table screen tile (VideoTileDelegate) or the class-wide page (ClasswidePageDelegate):
 * the holder controller over the shared media sinks with its poll view, then every bind goes
 * through VideoFragmentBinder2 with the item's participant, poll and whiteboard.
 */
@Suppress("UNCHECKED_CAST")
fun bindVideoFragment(
    builder: AdapterDelegateViewBindingViewHolder<out UiState, FragmentVideoFragmentBinding>,
    participant: () -> UiParticipant?,
    poll: () -> Poll?,
    whiteboard: () -> WhiteboardEntry?,
    sinks: RoomMediaController,
    egl: EglContextHolder,
    listener: PollListener,
    onTap: (UiParticipant) -> Unit,
    onLongTap: (UiParticipant) -> Unit,
) {
    // One controller per holder, reused by every bind of that holder.
    val controller = VideoHolderController(sinks, egl, builder.binding, listener)
    PollViewInitializer(controller)()
    // The binder reads only the holder's context and binding, whatever the item type.
    val holder = builder as AdapterDelegateViewBindingViewHolder<Any, FragmentVideoFragmentBinding>
    builder.bind(VideoFragmentBinder2(controller, participant, poll, whiteboard, holder, onTap, onLongTap))
}
