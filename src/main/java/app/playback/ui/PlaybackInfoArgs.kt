/*
 * Parcelable arguments for playback info. writeToParcel and CREATOR must use the same field order
 * and encoding, because a Parcel is read back by position.
 */
package app.playback.ui

import android.os.Parcel
import android.os.Parcelable
import playback.PlaybackMode

data class PlaybackInfoArgs(
    val host: Boolean,
    val hostName: String,
    val link: String,
    val mode: PlaybackMode,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Stored as 1 or 0; reading treats any non-zero int as true.
        writeInt(if (host) 1 else 0)
        writeString(hostName)
        writeString(link)
        // Sent as the enum name; valueOf throws if the name matches no PlaybackMode constant.
        writeString(mode.name)
    }

    companion object CREATOR : Parcelable.Creator<PlaybackInfoArgs> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            PlaybackInfoArgs(
                host = readInt() != 0,
                hostName = readString()!!,
                link = readString()!!,
                mode = PlaybackMode.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PlaybackInfoArgs?> = arrayOfNulls(size)
    }
}
