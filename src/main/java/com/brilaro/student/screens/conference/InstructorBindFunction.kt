package com.brilaro.student.screens.conference

import androidx.core.view.isVisible
import com.brilaro.student.databinding.LayoutInstructorBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.ui.animation.WaveStateMapper
import app.media2.RoomMediaController
import app.members.UiParticipant
import media.sink.EglContextHolder
import app.ui.util.ViewUtils
import clicks.setOnSingleClickListener

/**
 * Binds an instructor item, or a waiting indicator when the instructor is null.
 */
class InstructorBindFunction(
  private val adapter: AdapterDelegateViewBindingViewHolder<UiParticipant.UiInstructor, LayoutInstructorBinding>,
  private val renderer: RoomMediaController,
  private val imageCache: EglContextHolder,
  private val onItemClick: (UiParticipant) -> Unit,
  private val onItemHold: (UiParticipant) -> Unit,
  private val onItemAction: (UiParticipant) -> Unit
) : Function1<List<Any>, Unit> {
  /**
   * Create binding on first load or state change.
   */
  override operator fun invoke(payloads: List<Any>) {
    val item = adapter.item
    val member = item.participant
    val extra = member?.extraInfo
    // Observing means watching tables or sitting at a meeting table, but never while at my table.
    val observing = extra != null && (extra.observing || (extra.meetingTable != null)) && !extra.atMyTable

    // Hide the name tag on the video holder.
    adapter.binding.holder.setShowTag(false)

    // Clicking on the video holder passes the instructor to the click callback.
    ViewUtils.setSingleClickListener(adapter.binding.holder) {
      // No callback fires while the instructor is still absent.
      member?.let(onItemClick)
    }

    // Both hold and action callbacks fire together on the throttled click, hold first.
    ViewUtils.setThrottledClickListener(adapter.binding.holder) {
      if (member != null) {
        onItemHold(member)
        onItemAction(member)
      }
    }

    // Bind the participant's avatar and audio/video streams.
    val avatarInfo = WaveStateMapper.toDisplayState(member)

    // Bound even when the member is null, with the display state mapped from null.
    adapter.binding.holder.bind(renderer, imageCache, avatarInfo)

    // Show a wait message if the instructor is not yet available.
    adapter.binding.waiting.isVisible = member == null

    // Show the video holder unless the instructor is observing tables.
    adapter.binding.holder.isVisible = !observing

    // Show the observing table status if observing.
    adapter.binding.observing.isVisible = observing

    // The table set here is only read below to build the status text.
    val table = extra?.meetingTable

    // Show whether the instructor is at this table.
    adapter.binding.atTable.isVisible = (member != null && (extra != null && extra.atMyTable))

    // Update the observing text to indicate which table the instructor is observing.
    val context = adapter.context
    // At a table but not observing: the text names that table. The label is hidden unless
    // observing, though.
    if (table != null && (extra != null && !extra.observing)) {
      // Update the observing text to indicate which table the instructor is working at.
      val status = context.getString(R.string.instructor_at, table.vtgName)
      adapter.binding.observing.text = status
    } else if (observing) {
      // Update the observing text to indicate the instructor is observing.
      val status = context.getString(R.string.instructor_observing_tables)
      adapter.binding.observing.text = status
    }
  }
}

/** ViewUtils' form of setOnSingleClickListener, as the instructor tile calls it. */
fun ViewUtils.setSingleClickListener(view: android.view.View, action: () -> Unit) = view.setOnSingleClickListener(action)
