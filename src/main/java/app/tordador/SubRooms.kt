/*
 * Holds the sub-rooms page's rooms as plain data. Each Room keeps the server's fields and exposes
 * them again under the names the page reads.
 */
package app.tordador

import avatar.MeetingParticipantRole

/**
 * The sub-rooms of the active partition as the sub-rooms page shows them. TordaDorDaemon builds
 * one [Room] per room (main room first) from GET_SUB_ROOM_PARTITION_WITH_PARTICIPANTS; the page
 * lists them and joins the clicked one.
 */
object SubRooms {

    enum class RoomType { Main, TordaDor }

    /** A named instructor, co-instructor or TA shown in a room's card. */
    data class Participant(
        val name: String,
        val role: MeetingParticipantRole?,
    )

    /**
     * As a data class, two rooms are equal only when all eleven constructor fields match; the
     * derived properties play no part.
     */
    data class Room(
        val classId: String?,
        val roomName: String?,
        val vtgsNumber: Int,
        val externalId: String?,
        val isOpen: Boolean,
        val isOwnRoom: Boolean,
        val kind: RoomType,
        val professors: List<Participant>,
        val assistants: List<Participant>,
        val tas: List<Participant>,
        val studentCount: Int,
    ) {
        /** What the room is joined by: its name (the class-join REST call takes the room name). */
        val id: String get() = roomName.orEmpty()
        val type: RoomType get() = kind
        /**
         * As with id, a null roomName gives an empty string, so rooms without a name share the
         * same id and name.
         */
        val name: String get() = roomName.orEmpty()
        val isJoinable: Boolean get() = isOpen
        val isCurrent: Boolean get() = isOwnRoom
        val instructors: List<Participant> get() = professors
        /** The card lists instructors, assistants, then these: the TAs (students are only counted). */
        val students: List<Participant> get() = tas
        /**
         * usersCount is studentCount, while students lists the TAs.
         */
        val usersCount: Int get() = studentCount
        val tablesCount: Int get() = vtgsNumber
    }
}

/** A room of the sub-rooms page (UiState.UiSubRooms). */
typealias TordaDor = SubRooms.Room

/** An item of the sub-rooms list adapter. */
typealias TordadorItem = SubRooms.Room
