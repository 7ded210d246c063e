package app.conference.ui

import app.tordador.SubRooms as TordadorListItem

/**
 * Matches list items that are tordador participants.
 */
class ListItemTypeMatcher2 : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is TordadorListItem.Participant
    }
}
