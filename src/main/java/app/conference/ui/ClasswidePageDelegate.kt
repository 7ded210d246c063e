/*
 * Binds the class-wide page's view holder by forwarding to bindVideoFragment. The delegate is a
 * plain function over the holder and keeps no state of its own. Each call wraps the holder in the
 * three VideoFragment providers and passes them on, together with the media controller, EGL
 * context holder, poll listener and the two tap callbacks it was built with.
 */
package app.conference.ui

import app.media2.RoomMediaController
import app.members.UiParticipant
import app.screen.UiState
import app.ui.animation.PollListener
import avatar.MeetingParticipantRole
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import media.sink.EglContextHolder

/**
 * The class-wide page: the instructor's video (or shared screen) with the running poll over it,
 * whose answers go to [listener], bound through VideoFragmentBinder2 with the item's getters
 * (VideoFragmentFirst/Second/ThirdProvider) as VideoTileDelegate binds the table's screen.
 */
class ClasswidePageDelegate(
    private val sinks: RoomMediaController,
    private val egl: EglContextHolder,
    private val listener: PollListener,
    private val onTap: (UiParticipant) -> Unit,
    private val onLongTap: (UiParticipant) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<UiState.UiClasswideScreen, FragmentVideoFragmentBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<UiState.UiClasswideScreen, FragmentVideoFragmentBinding>) {
        // Each call builds a fresh set of three providers around this holder, so no provider is
        // shared between holders. The same controller, EGL holder and callbacks go to every
        // holder.
        bindVideoFragment(holder,
            VideoFragmentFirstProvider(holder),
            VideoFragmentSecondProvider(holder),
            VideoFragmentThirdProvider(holder),
            sinks, egl, listener, onTap, onLongTap
        )
    }
}

/** A shared screen (the instructor's, class-wide, a table's, a co-instructor's), shown whole rather than cropped. */
fun MeetingParticipantRole.isSharedVideo(): Boolean =
    this is MeetingParticipantRole.InstructorScreenRole || this is MeetingParticipantRole.ClasswideScreenRole ||
        this is MeetingParticipantRole.TableScreenRole || this is MeetingParticipantRole.CoInstructorScreenRole
