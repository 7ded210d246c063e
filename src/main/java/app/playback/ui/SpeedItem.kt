/*
 * Parcelable playback-speed option that pairs a numeric value with its display label, written and
 * read in the same order: the float first, then the string.
 */
package app.playback.ui

import android.os.Parcel
import android.os.Parcelable

data class SpeedItem(
    val value: Float,
    val label: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeFloat(value)
        writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<SpeedItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SpeedItem(
                readFloat(),
                readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SpeedItem?> = arrayOfNulls(size)
    }
}
