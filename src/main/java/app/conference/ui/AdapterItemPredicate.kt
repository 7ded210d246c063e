package app.conference.ui

import app.tordador.SubRooms

class AdapterItemPredicate:(Any?, List<*>, Int) -> Boolean{
    override fun invoke(item: Any?, list: List<*>, i: Int): Boolean {
        // Matches any SubRooms.Room (a sub-room row); list contents and position are ignored.
        return item is SubRooms.Room
    }
}
