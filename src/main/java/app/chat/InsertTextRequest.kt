/*
 * Immutable value holding a text message's fields: identifiers, sender names, a timestamp, the
 * text body, an audience, an optional thread, reactions and several flags. Unlike ChatMessage, it
 * is not Parcelable and holds its reactions as MentionEntry values. Equality and hashing cover all
 * fourteen constructor fields. thread is the only nullable one.
 */
package app.chat

import org.joda.time.DateTime

class InsertTextRequest(

  @JvmField
  val id: String,

  @JvmField
  val roomId: String,

  @JvmField
  val subType: String,

  @JvmField
  val userName: String,

  @JvmField
  val date: DateTime,

  @JvmField
  val text: String,

  @JvmField
  val vtgId: Int,

  @JvmField
  val authorName: String,

  @JvmField
  val audience: ChatAudienceEvent,

  @JvmField
  val thread: String?,

  @JvmField
  val anonymous: Boolean,

  @JvmField
  val reactions: List<MentionEntry>,

  @JvmField
  val verified: Boolean,

  @JvmField
  val shouldNotify: Boolean,

) {

  /**
   * Fields are compared one by one. reactions uses list equality, so element order matters and
   * each MentionEntry is compared with its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InsertTextRequest) return false

    if (id != other.id) return false
    if (roomId != other.roomId) return false
    if (subType != other.subType) return false
    if (userName != other.userName) return false
    if (date != other.date) return false
    if (text != other.text) return false
    if (vtgId != other.vtgId) return false
    if (authorName != other.authorName) return false
    if (audience != other.audience) return false
    if (thread != other.thread) return false
    if (anonymous != other.anonymous) return false
    if (reactions != other.reactions) return false
    if (verified != other.verified) return false
    if (shouldNotify != other.shouldNotify) return false

    return true
  }

  /**
   * Each step multiplies by 31 and adds the next field's hash. For example, if id hashes to 5 and
   * roomId to 7, the result after two steps is 31*5+7 = 162.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + roomId.hashCode()
    result = 31 * result + subType.hashCode()
    result = 31 * result + userName.hashCode()
    result = 31 * result + date.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + vtgId
    result = 31 * result + authorName.hashCode()
    result = 31 * result + audience.hashCode()
    // A null thread contributes 0, matching equals, which treats two null threads as equal.
    result = 31 * result + (thread?.hashCode() ?: 0)
    result = 31 * result + anonymous.hashCode()
    result = 31 * result + reactions.hashCode()
    result = 31 * result + verified.hashCode()
    result = 31 * result + shouldNotify.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChatMessageEvent(id=$id, roomId=$roomId, subType=$subType, userName=$userName, date=$date, " +
        "text=$text, vtgId=$vtgId, authorName=$authorName, audience=$audience, thread=$thread, anonymous=$anonymous, " +
        "reactions=$reactions, verified=$verified, shouldNotify=$shouldNotify)"
  }

}
