/*
 * Parcelable pairing a user with a ParticipantRole reaction. ChatMessage writes these inline
 * inside its own parcel and counts them by role.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable

class MessageMention(

  @JvmField val user: String,

  @JvmField val reaction: ParticipantRole,

  ): Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(user)
    // The role is written as its name, so the reader rebuilds it with valueOf. This works only if
    // that name still exists on ParticipantRole when the parcel is read.
    out.writeString(reaction.name)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageMention) return false

    if (user != other.user) return false
    if (reaction != other.reaction) return false

    return true
  }


  override fun hashCode(): Int {
    var result = user.hashCode()
    result = 31 * result + reaction.hashCode()
    return result
  }

  override fun toString(): String {
    return "MessageReaction(user=$user, reaction=$reaction)"
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<MessageMention> {

      // Reads the user and then the role name, in writeToParcel's order. The !! calls throw if
      // either string comes back null.
      override fun createFromParcel(parcel: Parcel) = MessageMention(
        user = parcel.readString()!!,
        reaction = ParticipantRole.valueOf(parcel.readString()!!)
      )

      override fun newArray(size: Int): Array<MessageMention?> {
        return arrayOfNulls(size)
      }

    }
  }

}
