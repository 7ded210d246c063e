/*
 * Models an optional parent message as a sealed Parcelable: Absent when there is none, Exists
 * wrapping a ChatMessage. Neither variant's writeToParcel writes a type tag. When a variant is
 * written through writeParcelable, the Parcel records its class name, and that name selects the
 * matching CREATOR on read.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable

sealed interface ChatMessageResult: Parcelable {

  object Absent: ChatMessageResult {

    override fun describeContents() = 0

    // The object has no state; a single marker int is written and read back.
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Absent> {

      override fun createFromParcel(parcel: Parcel): Absent {
        // The marker int is consumed only so the read position moves past it. Its value is
        // ignored.
        parcel.readInt()
        return Absent
      }

      override fun newArray(size: Int): Array<Absent?> {
        return arrayOfNulls(size)
      }

    }
  }

  class Exists(

    @JvmField
    val entity: ChatMessage
  ): ChatMessageResult {

    /** [entity] under the name ChatMessageView reads. */
    val message: ChatMessage get() = entity

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The wrapped message's fields are written inline with no wrapper data, so CREATOR below
      // reads them straight back through ChatMessage.CREATOR.
      entity.writeToParcel(out, flags)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Exists) return false

      if (entity != other.entity) return false

      return true
    }

    override fun hashCode(): Int {
      return entity.hashCode()
    }

    override fun toString(): String {
      return "Exists(entity=$entity)"
    }

    companion object {

      @JvmField
      val CREATOR = object : Parcelable.Creator<Exists> {

        override fun createFromParcel(parcel: Parcel) = Exists(
          entity = ChatMessage.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Exists?> {
          return arrayOfNulls(size)
        }

      }
    }
  }

}
