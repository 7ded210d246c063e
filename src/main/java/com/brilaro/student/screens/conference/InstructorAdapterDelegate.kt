package com.brilaro.student.screens.conference

import com.brilaro.student.databinding.LayoutInstructorBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.media2.RoomMediaController
import app.members.UiParticipant
import media.sink.EglContextHolder

/**
 * Adapter delegate that shows the instructor tile or a waiting indicator.
 */
class InstructorAdapterDelegate
/**
 * Create the instructor delegate.
 *
 * @param renderer Renderer passed to the video holder.
 * @param imageCache Passed to the video holder.
 * @param onItemClick Callback for clicking on the video holder.
 * @param onItemHold Callback passed to the video holder's throttled listener.
 * @param onItemAction Callback passed to the video holder's throttled listener.
 */
constructor(
  private val renderer: RoomMediaController,
  private val imageCache: EglContextHolder,
  private val onItemClick: (UiParticipant) -> Unit,
  private val onItemHold: (UiParticipant) -> Unit,
  private val onItemAction: (UiParticipant) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<UiParticipant.UiInstructor, LayoutInstructorBinding>, Unit> {
  /**
   * Configure the delegate that displays the instructor
   * or an indicator that they are not available yet.
   */
  override operator fun invoke(
    adapter: AdapterDelegateViewBindingViewHolder<UiParticipant.UiInstructor, LayoutInstructorBinding>
  ) {
    // Not recyclable, so the holder keeps its video binding rather than being reused for another
    // item.
    adapter.setIsRecyclable(false)

    // Binding runs on first load and on every payload change.
    adapter.bind(
      InstructorBindFunction(
        adapter = adapter,
        renderer = renderer,
        imageCache = imageCache,
        onItemClick = onItemClick,
        onItemHold =onItemHold,
        onItemAction = onItemAction
      )
    )

    // Unbinding on recycle releases the video holder's media resources.
    adapter.onViewRecycled(
      InstructorUnbindAction(
        binding = adapter
      )
    )
  }
}
