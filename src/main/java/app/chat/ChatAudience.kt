/*
 * Models the possible targets of a chat message as a closed set of Parcelable variants, so an
 * audience can travel through Android Parcels. Each variant supplies a type string, a display
 * name, an id and two flags, and most fix some of these as constants so they only parcel what
 * varies. Variants with constructor fields write those fields in order, and their CREATOR reads
 * them back in that same order. The singleton objects write one int marker and restore to their
 * single shared instance. Thread nests a whole ChatMessage inside its own parcel data.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Across the variants, only Starred reports isIndividual as false, and only Room reports
 * isRoomWide as true.
 */
sealed interface ChatAudience : Parcelable {
    val type: String
    val name: String
    val id: String
    val isIndividual: Boolean
    val isRoomWide: Boolean

    data class Direct(override val name: String, override val id: String) : ChatAudience {
        override val type = "private"
        override val isIndividual = true

        /**
         * Fields are written name then id, and the two readString calls in CREATOR must keep that
         * order, or the values come back silently swapped.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(id)
        }

        override fun describeContents() = 0

        override val isRoomWide = false

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Direct> = object : Parcelable.Creator<Direct> {
                override fun createFromParcel(parcel: Parcel): Direct {
                    // The !! turns a null string read from the parcel into a NullPointerException
                    // instead of building a Direct with a missing field.
                    return Direct(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Direct?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * id is the fixed value TABLE for every table, so the identity of a particular table lives in
     * tableId, which is parceled alongside name.
     */
    data class Table(override val name: String, val tableId: String) : ChatAudience {
        override val id = "TABLE"
        override val type = "vtg"
        override val isIndividual = true

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(tableId)
        }

        override fun describeContents() = 0

        override val isRoomWide = false

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Table> = object: Parcelable.Creator<Table> {
                override fun createFromParcel(parcel: Parcel): Table {
                    return Table(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Table?>  {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    /**
     * Only id is parceled; name, type and both flags are constants that the constructor restores.
     */
    data class Instructor(override val id: String) : ChatAudience {
        override val name = "Instructor"
        override val type = "private"
        override val isIndividual = true

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
        }

        override fun describeContents() = 0

        override val isRoomWide = false

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Instructor> = object: Parcelable.Creator<Instructor> {
                override fun createFromParcel(parcel: Parcel): Instructor {
                    return Instructor(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Instructor?>  {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same parcel layout as Instructor, differing only in its fixed name.
     */
    data class CoInstructor(override val id: String) : ChatAudience {
        override val name = "Co-instructor"
        override val type = "private"
        override val isIndividual = true

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        override val isRoomWide = false

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CoInstructor> = object: Parcelable.Creator<CoInstructor> {
                override fun createFromParcel(parcel: Parcel): CoInstructor {
                    return CoInstructor(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<CoInstructor?>  {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A plain class rather than a data class, so equals, hashCode and toString below are written
     * by hand over both id and messageEntity.
     */
    class Thread(val messageEntity: ChatMessage, override val id: String) : ChatAudience {
        override val name = "thread"
        override val type = "private"
        override val isIndividual = true

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            // The message is written inline, without its class name
            messageEntity.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        override val isRoomWide = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Thread) return false
            if (id != other.id) return false
            return messageEntity == other.messageEntity
        }

        /**
         * Combines the same two fields that equals compares, so two equal threads always give
         * equal hashes.
         */
        override fun hashCode(): Int = id.hashCode() * 31 + messageEntity.hashCode()

        override fun toString(): String = "Thread(id=$id, messageEntity=$messageEntity)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Thread> = object: Parcelable.Creator<Thread> {
                override fun createFromParcel(parcel: Parcel): Thread {
                    val id = parcel.readString()!!
                    // Reads the message through ChatMessage.CREATOR to match the inline write, and
                    // only after the id, because the id was written first.
                    val messageEntity = ChatMessage.CREATOR.createFromParcel(parcel)
                    return Thread(messageEntity, id)
                }

                override fun newArray(size: Int): Array<Thread?>  {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object Room : ChatAudience {
        override val id = "EVERYONE IN ROOM"
        override val name = "Room"
        override val type = "room"
        override val isIndividual = true
        override val isRoomWide = true

        // Singleton: only a marker value is written
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Room> {
            override fun createFromParcel(parcel: Parcel): Room {
                // The marker is read only to move the parcel position past what writeToParcel
                // wrote, and its value is not checked. Returning the shared instance keeps
                // identity comparisons with Room working after unparceling.
                parcel.readInt()
                return Room
            }

            override fun newArray(size: Int): Array<Room?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Staff : ChatAudience {
        override val id = "STAFF_IN_ROOM"
        override val name = "Staff"
        override val type = "staff"
        override val isIndividual = true
        override val isRoomWide = false

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Staff> {
            override fun createFromParcel(parcel: Parcel): Staff {
                parcel.readInt()
                return Staff
            }

            override fun newArray(size: Int): Array<Staff?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Starred : ChatAudience {
        override val id = "Starred"
        override val name = "Starred"
        override val type = ""
        override val isIndividual = false
        override val isRoomWide = false

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Starred> {
            override fun createFromParcel(parcel: Parcel): Starred {
                parcel.readInt()
                return Starred
            }

            override fun newArray(size: Int): Array<Starred?> {
                return arrayOfNulls(size)
            }
        }
    }
}
