/*
 * Sets up the view holder for a student row and marks it not recyclable. On every bind it resets
 * the tablemate view to student mode and binds it to the media controller and EGL holder with a
 * display state derived from the participant. Taps go to the selection callback, and the view is
 * unbound when the holder is recycled.
 */
package com.brilaro.student.screens.conference

import android.view.View.GONE
import android.view.View.VISIBLE
import clicks.setOnSingleClickListener
import com.brilaro.student.databinding.LayoutTablemateBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.media2.RoomMediaController
import members.Participant
import media.sink.EglContextHolder
import app.ui.animation.WaveStateMapper

class TablemateDelegate(
    private val avatarLoader: RoomMediaController,
    private val videoRenderer: EglContextHolder,
    private val onParticipantSelected: (Participant) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<UiParticipant.UiStudent, LayoutTablemateBinding>, Unit> {
    override fun invoke(
        builder: AdapterDelegateViewBindingViewHolder<UiParticipant.UiStudent, LayoutTablemateBinding>
    ) {
        builder.setIsRecyclable(false)
        builder.bind {
            with(builder.binding) {
                holder.setTaAsInstructor(false)
                observing.visibility = GONE
                holder.setShowTag(false)
                // The state is recomputed on each bind, so it always follows the item currently
                // bound.
                val columnState = WaveStateMapper.toDisplayState(builder.item.participant)
                holder.bind(avatarLoader, videoRenderer, columnState)
                // The listener reads builder.item when tapped, so it reports whichever participant
                // is bound at that moment.
                holder.setOnSingleClickListener {
                    onParticipantSelected(builder.item.participant)
                }
                val participant = builder.item.participant
                // The raised hand is shown only while no presence info is attached.
                welviMex.visibility =
                    if (participant.isWelviMex && participant.presenceInfo == null && isInteractive) {
                        VISIBLE
                    } else {
                        GONE
                    }
            }
        }
        builder.onViewRecycled {
            builder.binding.holder.unbind()
        }
    }

    private val isInteractive = false
}
