/*
 * Maps a notification payload into mutable holder classes, using the JSON keys given in the
 * SerializedName annotations. The event carries a type string and an ActivePartition, which holds
 * a main Room, sub-rooms keyed by string, and participants in a map of maps. Each class has an
 * equals that compares all of its fields, so two events are equal only when every nested room, map
 * entry and participant matches. Each hashCode folds the same fields, in the same order, with
 * factor 31.
 */
package app.tordador

import avatar.MeetingParticipantRole
import com.google.gson.annotations.SerializedName

class TordaDorEvent {
    @SerializedName("notificationType")
    var notificationType: String? = null

    @SerializedName("activePartition")
    var activePartition: ActivePartition? = null

    /**
     * Compares field by field; activePartition goes through ActivePartition.equals, which reaches
     * down through the rooms and participants.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TordaDorEvent) return false

        if (notificationType != other.notificationType) return false
        if (activePartition != other.activePartition) return false

        return true
    }

    /**
     * Kotlin's hashCode on a null reference yields 0, so an event with both fields null hashes to
     * 31*0+0 = 0.
     */
    override fun hashCode(): Int {
        var result = notificationType.hashCode()
        result = 31 * result + activePartition.hashCode()
        return result
    }

    override fun toString(): String {
        return "TordaDorEvent(" +
            "notificationType=$notificationType, " +
            "activePartition=$activePartition" +
        ")"
    }

    /**
     * One room from the payload, used both as mainRoom and as each value of subRooms.
     */
    class Room {
        @SerializedName("classId")
        var classId: String? = null

        @SerializedName("roomName")
        var roomName: String? = null

        /**
         * Stays 0 when the JSON omits the key, because Gson builds the object through the no-arg
         * constructor, which runs this initializer.
         */
        @SerializedName("vtgsNumber")
        var vtgsNumber: Int = 0

        @SerializedName("roomId")
        var roomId: String? = null

        @SerializedName("isOpen")
        var isOpen: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Room) return false

            if (classId != other.classId) return false
            if (roomName != other.roomName) return false
            if (vtgsNumber != other.vtgsNumber) return false
            if (roomId != other.roomId) return false
            if (isOpen != other.isOpen) return false

            return true
        }

        /**
         * Worked case: with every field at its default, the null strings and the 0 each contribute
         * 0 and false hashes to 1237, so the result is 1237.
         */
        override fun hashCode(): Int {
            var result = classId.hashCode()
            result = 31 * result + roomName.hashCode()
            result = 31 * result + vtgsNumber
            result = 31 * result + roomId.hashCode()
            result = 31 * result + isOpen.hashCode()
            return result
        }

        override fun toString(): String {
            return "Room(" +
                "classId=$classId, " +
                "roomName=$roomName, " +
                "vtgsNumber=$vtgsNumber, " +
                "roomId=$roomId, " +
                "isOpen=$isOpen" +
            ")"
        }
    }

    /**
     * One partition: its main room, its named sub-rooms and the nested participant maps.
     */
    class ActivePartition {
        @SerializedName("partitionName")
        var partitionName: String? = null

        @SerializedName("mainRoom")
        var mainRoom: Room? = null

        /**
         * Nullable, unlike Room.isOpen, so a missing key stays null rather than false, and equals
         * treats null and false as different.
         */
        @SerializedName("active")
        var active: Boolean? = null

        @SerializedName("subRooms")
        var subRooms: Map<String, Room>? = null

        @SerializedName("tordaDorModeEnabled")
        var tordaDorModeEnabled: Boolean? = null

        /**
         * Two levels of string keys lead to a participant; equals compares the nested maps entry
         * by entry through TordaDorEventParticipant.equals.
         */
        @SerializedName("participants")
        var participants: Map<String, Map<String, TordaDorEventParticipant>>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActivePartition) return false

            if (partitionName != other.partitionName) return false
            if (mainRoom != other.mainRoom) return false
            if (active != other.active) return false
            if (subRooms != other.subRooms) return false
            if (tordaDorModeEnabled != other.tordaDorModeEnabled) return false
            if (participants != other.participants) return false

            return true
        }

        /**
         * Null fields, null maps included, contribute 0; a non-null map contributes the standard
         * map hash, which depends on its entries but not on their order.
         */
        override fun hashCode(): Int {
            var result = partitionName.hashCode()
            result = 31 * result + mainRoom.hashCode()
            result = 31 * result + active.hashCode()
            result = 31 * result + subRooms.hashCode()
            result = 31 * result + tordaDorModeEnabled.hashCode()
            result = 31 * result + participants.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActivePartition(" +
                "partitionName=$partitionName, " +
                "mainRoom=$mainRoom, " +
                "active=$active, " +
                "subRooms=$subRooms, " +
                "tordaDorModeEnabled=$tordaDorModeEnabled, " +
                "participants=$participants" +
            ")"
        }
    }

    /**
     * Read-only properties with null defaults; Kotlin code cannot reassign them, so any values set
     * during deserialization are kept.
     */
    class TordaDorEventParticipant {
        @SerializedName("name")
        val name: String? = null

        @SerializedName("role")
        val role: MeetingParticipantRole? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TordaDorEventParticipant) return false

            if (name != other.name) return false
            if (role != other.role) return false

            return true
        }

        /**
         * The role contributes MeetingParticipantRole's own hashCode, or 0 when it is null.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + role.hashCode()
            return result
        }

        override fun toString(): String {
            return "TordaDorEventParticipant(" +
                "name=$name, " +
                "role=$role" +
            ")"
        }
    }
}
