/*
 * Parcelable room summary holding participant count, owner name, optional owner picture and room
 * name. writeToParcel and CREATOR must handle fields in the same order, owner name, picture,
 * count, room name, which differs from constructor order. hashCode and toString are written out by
 * hand, while equals stays the data-class default.
 */
package app.lobby

import android.os.Parcel
import android.os.Parcelable

data class PlaybackRoomData(
    val participantsCount: Int,
    val ownerName: String,
    val ownerPicture: String?,
    val roomName: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses the 31-multiplier scheme with a null picture counted as 0, over the same four fields
     * equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = ownerName.hashCode()
        result = result * 31 + (ownerPicture?.hashCode() ?: 0)
        result = result * 31 + participantsCount.hashCode()
        result = result * 31 + roomName.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaybackRoomData(ownerName=$ownerName, ownerPicture=$ownerPicture, " +
            "participantsCount=$participantsCount, roomName=$roomName)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ownerName)
        // writeString accepts null, so a missing picture is read back as null.
        out.writeString(ownerPicture)
        out.writeInt(participantsCount)
        out.writeString(roomName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackRoomData> = object : Parcelable.Creator<PlaybackRoomData> {
            // Named arguments let the reads follow parcel order; the !! on owner and room names
            // throws if a null string was read.
            override fun createFromParcel(parcel: Parcel): PlaybackRoomData {
                return PlaybackRoomData(
                    ownerName = parcel.readString()!!,
                    ownerPicture = parcel.readString(),
                    participantsCount = parcel.readInt(),
                    roomName = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PlaybackRoomData?> {
                return arrayOfNulls(size)
            }
        }

    }
}
