/*
 * Builds the conference participant adapter from two view-binding delegates over ParticipantItem
 * rows, compared by ScreenDiffCallback. The instructor delegate accepts only UiInstructor items,
 * as IsConferenceStateFilter checks. It is also the only one that receives the two instructor
 * action callbacks. The other delegate is picked by ConferenceItemPredicate. Both delegates share
 * one RoomMediaController, one EglContextHolder and the same onParticipantSelected callback.
 */
package app.conference.ui

import app.media2.RoomMediaController
import media.sink.EglContextHolder
import app.ui.delegate.dsl.ViewBindingDelegate
import com.brilaro.student.screens.conference.InstructorAdapterDelegate
import com.brilaro.student.screens.conference.ScreenDiffCallback
import com.brilaro.student.screens.conference.TablemateDelegate
import app.members.UiParticipant
import com.brilaro.student.screens.conference.ParticipantItem
import app.ui.delegate.DelegateAdapter

class ConferenceDelegatesAdapter(
    roomMediaController: RoomMediaController,
    eglContextHolder: EglContextHolder,
    onParticipantSelected: (UiParticipant) -> Unit,
    onInstructorAction: (UiParticipant) -> Unit,
    onInstructorSecondaryAction: (UiParticipant) -> Unit,
) : DelegateAdapter<ParticipantItem>(
    ScreenDiffCallback(),
    arrayOf(
        ViewBindingDelegate(
            TablemateInflater,
            ConferenceItemPredicate(),
            TablemateDelegate(roomMediaController, eglContextHolder, onParticipantSelected),
            ChatViewGroupBinder,
        ),
        ViewBindingDelegate(
            InstructorBindingInflater,
            IsConferenceStateFilter(),
            InstructorAdapterDelegate(
                roomMediaController,
                eglContextHolder,
                onParticipantSelected,
                onInstructorAction,
                onInstructorSecondaryAction,
            ),
            InstructorLayoutInflaterProvider,
        ),
    )
)
