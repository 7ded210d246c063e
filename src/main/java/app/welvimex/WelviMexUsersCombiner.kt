package app.welvimex

import app.room.UserInRoom

/** The raise times of the users in the room who raised a hand, earliest raise first. */
val WelviMexUsersCombiner: suspend (List<UserInRoom>, Map<String, Long>) -> Map<String, Long> = { inRoom, raised ->
    val ids = inRoom.map(UserInRoom::userId).toSet()
    raised.filterKeys { it in ids }.entries.sortedBy { it.value }.associate { it.key to it.value }
}
