/*
 * Serves as the instructor tile's onViewRecycled action, unbinding the video holder that
 * InstructorBindFunction bound to the renderer.
 */
package com.brilaro.student.screens.conference

import com.brilaro.student.databinding.LayoutInstructorBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class InstructorUnbindAction(
  private val binding: AdapterDelegateViewBindingViewHolder<UiParticipant.UiInstructor, LayoutInstructorBinding>
) : Function0<Unit> {
  override operator fun invoke() {
    // Runs for each recycle, so every bind is matched by an unbind.
    binding.binding.holder.unbind()
  }
}
