/*
 * Immutable pair of a user name and a reaction id string. It is compared and hashed on both
 * fields, so equal pairs collapse to one entry in hash-based sets or maps.
 */
package app.chat

class MentionEntry(

  @JvmField val userName: String,

  @JvmField val reactionId: String,

) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MentionEntry) return false

    if (userName != other.userName) return false
    if (reactionId != other.reactionId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = userName.hashCode()
    result = 31 * result + reactionId.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChatMessageEventReaction(userName=$userName, reactionId=$reactionId)"
  }

}
