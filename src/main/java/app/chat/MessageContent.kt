/*
 * Represents a chat message body as either plain text or a file reference. Both kinds are
 * Parcelable and both expose text, so callers can display either kind the same way. For a file,
 * text is its file name.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable

sealed interface MessageContent : Parcelable {
    val text: String

    data class TextContent(override val text: String) : MessageContent {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(text)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextContent> = object : Parcelable.Creator<TextContent> {
                override fun createFromParcel(parcel: Parcel): TextContent {
                    // The !! throws if the parcel holds a null string, rather than creating
                    // content with no text.
                    return TextContent(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<TextContent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class FileContent(val location: String, val fileName: String, val size: Int) : MessageContent {

        /**
         * The write order location, fileName, size must match the reads in createFromParcel; the
         * int goes last because readInt is called last.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(location)
            out.writeString(fileName)
            out.writeInt(size)
        }

        /**
         * Computed from fileName rather than stored, so it is never written to the parcel
         * separately.
         */
        override val text: String
            get() = fileName

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FileContent> = object : Parcelable.Creator<FileContent> {
                override fun createFromParcel(parcel: Parcel): FileContent {
                    return FileContent(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<FileContent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
