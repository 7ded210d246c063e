/*
 * Holds a recorded playback's sources, id, names and start time, sent between Android components
 * as a Parcel. writeToParcel writes all ten fields in constructor order, and
 * HistoryPlaybackCreator reads them back in the same order. Nullable strings are written and read
 * back as null. recordingId is a plain int.
 */
package api.rsp

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class HistoryPlayback(
    val src: String?,
    val metadata: String?,
    val hls: String?,
    val subtitle: String?,
    val recordingId: Int,
    val recordingName: String?,
    val className: String?,
    val instructor: String?,
    val startedAt: DateTime?,
    val url: String?
) : Parcelable {
    class HistoryPlaybackCreator : Parcelable.Creator<HistoryPlayback> {
        override fun createFromParcel(parcel: Parcel): HistoryPlayback {
            return HistoryPlayback(
                src = parcel.readString(),
                metadata = parcel.readString(),
                hls = parcel.readString(),
                subtitle = parcel.readString(),
                recordingId = parcel.readInt(),
                recordingName = parcel.readString(),
                className = parcel.readString(),
                instructor = parcel.readString(),
                startedAt = parcel.readSerializable() as DateTime?,
                url = parcel.readString()
            )
        }

        override fun newArray(p0: Int): Array<HistoryPlayback?> {
            // arrayOfNulls returns an array of the requested size with every slot null.
            return arrayOfNulls(p0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(src)
        out.writeString(metadata)
        out.writeString(hls)
        out.writeString(subtitle)
        out.writeInt(recordingId)
        out.writeString(recordingName)
        out.writeString(className)
        out.writeString(instructor)
        // startedAt is written as Serializable, so a null start time comes back as null. That is
        // why the read side casts to DateTime? rather than DateTime.
        out.writeSerializable(startedAt)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = HistoryPlaybackCreator()
    }

}
