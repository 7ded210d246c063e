/*
 * Holds the rooms and recording flag published as one value, and adds read-only views of an active
 * partition: rooms fall back to an empty map when none were sent.
 */
package app.tordador

/**
 * What TordaDorDaemon publishes through di.DependencyHolder: the rooms (empty when no partition
 * is active or the class is not connected) and whether the partition records.
 */
class TordaDorState(
    val listItems: List<SubRooms.Room>,
    val isRecordingActive: Boolean,
)

typealias DatabaseProvider = TordaDorState

/** The rooms of the partition, keyed as the server sends them. */
val TordaDorEvent.ActivePartition.rooms: Map<String, TordaDorEvent.Room>
    get() = subRooms.orEmpty()

/** Participants per room: class id of the room to (participant id to participant). */
val TordaDorEvent.ActivePartition.participantsByRoom: Map<String, Map<String, TordaDorEvent.TordaDorEventParticipant>>?
    get() = participants

/**
 * Stays nullable, unlike rooms, so a missing flag is not read as false.
 */
val TordaDorEvent.ActivePartition.isRecording: Boolean?
    get() = tordaDorModeEnabled
