package app.conference.ui

import app.media2.RoomMediaController
import app.screen.UiState
import app.ui.animation.PollListener
import avatar.MeetingParticipantRole
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import media.sink.EglContextHolder

/**
 * The class-wide page: the instructor's video (or shared screen) with the running poll over it,
 * whose answers go to [listener]. Its whiteboard annotation and tips overlays
 * (VideoFragmentBinder2) are not bound here.
 */
class ClasswidePageDelegate(
    private val sinks: RoomMediaController,
    private val egl: EglContextHolder,
    private val listener: PollListener,
) : (AdapterDelegateViewBindingViewHolder<UiState.UiClasswideScreen, FragmentVideoFragmentBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<UiState.UiClasswideScreen, FragmentVideoFragmentBinding>) {
        val controller = VideoHolderController(sinks, egl, holder.binding, listener)
        PollViewInitializer(controller)()
        holder.bind {
            controller.bindParticipant(holder.item.participant)
            VideoHolderController.updatePoll(controller, holder.item.poll)
        }
    }
}

/** A shared screen (the instructor's, class-wide, a table's, a co-instructor's), shown whole rather than cropped. */
fun MeetingParticipantRole.isSharedVideo(): Boolean =
    this is MeetingParticipantRole.InstructorScreenRole || this is MeetingParticipantRole.ClasswideScreenRole ||
        this is MeetingParticipantRole.TableScreenRole || this is MeetingParticipantRole.CoInstructorScreenRole
