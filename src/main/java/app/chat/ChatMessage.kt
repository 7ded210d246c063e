/*
 * Immutable chat message that can be passed between Android components as a Parcelable. The count
 * properties are recomputed on every read by scanning reactions for one ParticipantRole.
 * writeToParcel and CREATOR.createFromParcel must agree field by field and in the same order,
 * because a Parcel stores no field names. Reactions are stored as a count followed by each
 * MessageMention written inline. Equality and hashing cover all sixteen constructor fields.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

class ChatMessage(

  @JvmField
  val id: String,

  @JvmField
  val roomId: String,

  @JvmField
  val subType: String,

  @JvmField
  val userName: String,

  @JvmField
  val photo: String?,

  @JvmField
  val date: DateTime,

  @JvmField
  val read: Boolean,

  @JvmField
  val vtgId: Int,

  @JvmField
  val authorName: String,

  @JvmField
  val audience: ChatAudience,

  @JvmField
  val thread: String?,

  @JvmField
  val anonymous: Boolean,

  @JvmField
  val reactions: List<MessageMention>,

  @JvmField
  val content: MessageContent,

  @JvmField
  val parent: ChatMessageResult?,

  @JvmField
  val deleted: Boolean,

): Parcelable {

  /** The message this one replies to (ChatMessageView's name for [parent]). */
  val replyTo: ChatMessageResult? get() = parent

  val isDeleted: Boolean get() = deleted

  /** The sender's display name. */
  val senderName: String get() = authorName

  /**
   * Each access scans the whole list. For example, reactions [Like, Like, Fire] gives countLikes
   * 2, countFire 1 and every other count 0.
   */
  val countLikes: Int
    get() = reactions.count { it.reaction == ParticipantRole.Like }

  val countSmiles: Int
    get() = reactions.count { it.reaction == ParticipantRole.Smile }

  val countDislikes: Int
    get() = reactions.count { it.reaction == ParticipantRole.DisLike }

  val countFire: Int
    get() = reactions.count { it.reaction == ParticipantRole.Fire }

  val countQuestions: Int
    get() = reactions.count { it.reaction == ParticipantRole.Question }

  /**
   * Returns 0, so no special contents such as file descriptors are reported for this parcel.
   */
  override fun describeContents() = 0

  /**
   * The order of these writes is the wire format. createFromParcel reads in exactly this sequence,
   * so any added, removed or reordered write must be mirrored there, or every later field is
   * misread.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(roomId)
    out.writeString(subType)
    out.writeString(userName)
    // writeString accepts null, so the nullable photo, and thread further down, need no separate
    // presence flag.
    out.writeString(photo)
    // DateTime goes through Java serialization, so the reader has to cast readSerializable back to
    // DateTime.
    out.writeSerializable(date)
    // Booleans are stored as the ints 1 or 0. The reader treats any nonzero int as true.
    out.writeInt(if (read) 1 else 0)
    out.writeInt(vtgId)
    out.writeString(authorName)
    out.writeParcelable(audience, flags)
    out.writeString(thread)
    out.writeInt(if (anonymous) 1 else 0)
    // The size prefix tells the reader how many MessageMention records follow. An empty list
    // writes only 0.
    out.writeInt(reactions.size)
    // Each reaction writes its own fields directly rather than through writeParcelable, so no
    // class name is recorded. The reader must call MessageMention.CREATOR itself.
    reactions.forEach { it.writeToParcel(out, flags) }
    out.writeParcelable(content, flags)
    // parent may be null. writeParcelable records the null, and readParcelable on the reading side
    // returns null for it.
    out.writeParcelable(parent, flags)
    out.writeInt(if (deleted) 1 else 0)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatMessage) return false

    if (id != other.id) return false
    if (roomId != other.roomId) return false
    if (subType != other.subType) return false
    if (userName != other.userName) return false
    if (photo != other.photo) return false
    if (date != other.date) return false
    if (read != other.read) return false
    if (vtgId != other.vtgId) return false
    if (authorName != other.authorName) return false
    if (audience != other.audience) return false
    if (thread != other.thread) return false
    if (anonymous != other.anonymous) return false
    if (reactions != other.reactions) return false
    if (content != other.content) return false
    if (parent != other.parent) return false
    if (deleted != other.deleted) return false

    return true
  }

  /**
   * Each nullable field (photo, thread, parent) contributes 0 when null. This keeps the hash
   * consistent with equals, which treats two nulls as equal.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + roomId.hashCode()
    result = 31 * result + subType.hashCode()
    result = 31 * result + userName.hashCode()
    result = 31 * result + (photo?.hashCode() ?: 0)
    result = 31 * result + date.hashCode()
    result = 31 * result + read.hashCode()
    // vtgId is already an Int, so it is added without calling hashCode.
    result = 31 * result + vtgId
    result = 31 * result + authorName.hashCode()
    result = 31 * result + audience.hashCode()
    result = 31 * result + (thread?.hashCode() ?: 0)
    result = 31 * result + anonymous.hashCode()
    result = 31 * result + reactions.hashCode()
    result = 31 * result + content.hashCode()
    result = 31 * result + (parent?.hashCode() ?: 0)
    result = 31 * result + deleted.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChatMessageEntity(id=$id, roomId=$roomId, subType=$subType, userName=$userName, photo=$photo, " +
        "date=$date, read=$read, vtgId=$vtgId, authorName=$authorName, audience=$audience, thread=$thread, " +
        "anonymous=$anonymous, reactions=$reactions, content=$content, parent=$parent, deleted=$deleted)"
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<ChatMessage> {

      // Fields are read back in writeToParcel's order. The !! calls throw NullPointerException
      // when a non-nullable field arrives as null, instead of building the message. For reactions,
      // the count is read once and then MessageMention.CREATOR runs that many times.
      override fun createFromParcel(parcel: Parcel) = ChatMessage(
        id = parcel.readString()!!,
        roomId = parcel.readString()!!,
        subType = parcel.readString()!!,
        userName = parcel.readString()!!,
        photo = parcel.readString(),
        date = parcel.readSerializable() as DateTime,
        read = parcel.readInt() != 0,
        vtgId = parcel.readInt(),
        authorName = parcel.readString()!!,
        audience = parcel.readParcelable<ChatAudience>(ChatMessage::class.java.classLoader)!!,
        thread = parcel.readString(),
        anonymous = parcel.readInt() != 0,
        reactions = (0 until parcel.readInt()).map { MessageMention.CREATOR.createFromParcel(parcel) },
        content = parcel.readParcelable<MessageContent>(ChatMessage::class.java.classLoader)!!,
        parent = parcel.readParcelable(ChatMessage::class.java.classLoader),
        deleted = parcel.readInt() != 0
      )

      // This is the standard Parcelable array factory, and every slot starts as null.
      override fun newArray(size: Int): Array<ChatMessage?> {
        return arrayOfNulls(size)
      }

    }

  }

}
