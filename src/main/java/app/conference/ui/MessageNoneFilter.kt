/*
 * Item filter that accepts only UiState.UiSubRooms items; the list and position are ignored.
 */
package app.conference.ui

import app.screen.UiState

internal class MessageNoneFilter : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        (item is UiState.UiSubRooms)

}
