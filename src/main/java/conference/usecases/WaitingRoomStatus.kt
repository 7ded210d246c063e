package conference.usecases

/** Whether the student is in the room or held in the waiting room: the [RoomState] the waiting-room listener gives. */
typealias WaitingRoomStatus = RoomState
