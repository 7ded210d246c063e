/*
 * Carries an invite link and whether guests are supported, and flattens both into a Parcel by
 * hand.
 */
package app.playback2

import android.os.Parcel
import android.os.Parcelable

data class PlaybackInviteLinks(
    val link: String,
    val supportGuests: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes link first, then the flag as 1 or 0; createFromParcel reads in the same order, so
     * both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(link)
        out.writeInt(if (supportGuests) 1 else 0)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<PlaybackInviteLinks> = object : Parcelable.Creator<PlaybackInviteLinks> {
            // Any nonzero int restores true, so only 0 reads back as false.
            override fun createFromParcel(parcel: Parcel): PlaybackInviteLinks =
                PlaybackInviteLinks(parcel.readString()!!, parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<PlaybackInviteLinks>(size)
        }
    }
}
