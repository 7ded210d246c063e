package com.brilaro.student.screens.conference

import app.members.UiParticipant
import com.brilaro.student.databinding.LayoutTablemateBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

// Hands the participant of the bound tablemate item to the selection callback.
class TablemateSelectionAction(
    private val tablemateBinding: AdapterDelegateViewBindingViewHolder<com.brilaro.student.screens.conference.UiParticipant.UiStudent, LayoutTablemateBinding>,
    private val onSelected: (UiParticipant) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Reads the item at click time rather than at construction, so a recycled holder reports
        // the participant it is bound to now.
        onSelected(tablemateBinding.item.participant)
    }
}
