package app.seating2

/**
 * Says whether the user is observing, their table if known, and whether it is mine.
 */
data class UserAtTableInfo(
    val observing: Boolean,
    val meetingTable: MeetingTable?,
    val atMyTable: Boolean
)

/** The name TablesViewModel reads for [UserAtTableInfo.observing]. */
val UserAtTableInfo.isObserving: Boolean get() = observing
