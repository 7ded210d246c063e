/*
 * Draws a DashboardUi onto the DashboardFragment's views each time it is invoked with a new state.
 * It syncs the room field, shows or hides the input, enables the join button and picks its click
 * handler, then fills the adapter according to which ClassListData case the state holds. The list
 * case and the playback case also set the button's text and tint.
 */
package com.brilaro.student.screens.dashboard

import android.view.View
import androidx.core.content.ContextCompat
import app.dashboard.listeners.ClassEntryUi
import app.dashboard.listeners.ClassesList
import app.dashboard.listeners.DashboardUi
import com.brilaro.student.app.handlers.ChannelClickListener
import app.listeners.ActionClickListener
import app.ui.util.ViewUtils
import com.brilaro.students.R

class DashboardRenderer(private val fragment: DashboardFragment) : (DashboardUi) -> Unit {

  override fun invoke(state: DashboardUi) {
    // Updates the edit text only when its content differs from the state.
    if (fragment.binding.roomInputEditText.text.toString() != state.roomName) {
      fragment.binding.roomInputEditText.setText(state.roomName)
    }
    // The input shows only while the name may be edited; JoinStateMapper denies this to guests and
    // to links that already name a room.
    fragment.binding.roomInputContainer.visibility =
      if (state.allowRoomNameChange) View.VISIBLE else View.GONE
    ViewUtils.setEnabledWithAlpha(fragment.binding.joinClassButton, state.joinButtonEnabled)
    // Editable names go through ActionClickListener; otherwise ChannelClickListener is built with
    // this exact state, so the click listener is replaced on every render.
    if (state.allowRoomNameChange) {
      ViewUtils.setThrottledClickListener(
        fragment.binding.joinClassButton,
        ActionClickListener(fragment, 2)
      )
    } else {
      ViewUtils.setThrottledClickListener(fragment.binding.joinClassButton, ChannelClickListener(2, fragment, state))
    }

    when (val listState = state.classList) {
      is ClassListData.Data -> {
        fragment.binding.joinClassButton.setText(R.string.join_class)
        // Two classes per adapter row: five classes give rows of two, two and one, matching the
        // view model's page count of (5 + 1) / 2 = 3.
        val grouped = listState.classes.chunked(2)
        val classList = grouped.map {
          // The second ClassEntryUi argument is true only when the user is not a guest.
          ClassesList(it.map { item -> ClassEntryUi(item, !listState.isGuest) }.toMutableList())
        }
        // The message follows the raw list, so a failed load, which loadClasses turns into an
        // empty list, also shows it.
        fragment.binding.emptyClasses.visibility = if (listState.classes.isEmpty()) View.VISIBLE else View.GONE
        fragment.adapter.submitList(classList)
        fragment.adapter.notifyDataSetChanged()
        fragment.binding.joinClassButton.backgroundTintList =
          ContextCompat.getColorStateList(fragment.requireContext(), R.color.primary)
      }
      is ClassListData.EmptyState -> {
        // EmptyState only hides the message; adapter rows, button text and tint stay as the last
        // render left them.
        fragment.binding.emptyClasses.visibility = View.GONE
      }

      is ClassListData.Playback -> {
        fragment.binding.emptyClasses.visibility = View.GONE
        fragment.binding.joinClassButton.setText(R.string.join_playback)
        // The playback case replaces all rows with a single card.
        fragment.adapter.submitList(listOf(PlaybackState(listState)))
        fragment.adapter.notifyDataSetChanged()
        fragment.binding.joinClassButton.backgroundTintList =
          ContextCompat.getColorStateList(fragment.requireContext(), R.color.coding_amber)
      }
    }
  }
}
