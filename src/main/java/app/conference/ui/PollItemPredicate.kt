/*
 * Matches an adapter item only when it is a UiTableScreen; the list and position are ignored.
 */
package app.conference.ui

import app.screen.UiState

public class PollItemPredicate : (Any?, List<*>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
    return item is UiState.UiTableScreen
  }
}
