/*
 * Immutable row model that pairs one QaMessageEntity with two per-row flags, an avatar and a
 * sender name. equals and hashCode cover all five constructor fields, so items built from equal
 * inputs compare equal. The extra entity field only aliases message and takes no part in equality.
 */
package app.chat

import avatar.UserAvatarInfo

class ChatItem(

  @JvmField
  val message: QaMessageEntity,

  @JvmField
  val mine: Boolean,

  @JvmField
  val hasAnswer: Boolean,

  @JvmField
  val avatarInfo: UserAvatarInfo,

  @JvmField
  val senderName: String,

) {

  /** [message] under the name the Java long-press listeners read. */
  @JvmField
  val entity: QaMessageEntity = message

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatItem) return false

    if (message != other.message) return false
    if (mine != other.mine) return false
    if (hasAnswer != other.hasAnswer) return false
    if (avatarInfo != other.avatarInfo) return false
    if (senderName != other.senderName) return false

    return true
  }

  /**
   * The hash folds the same five fields equals compares, using the usual multiplier of 31, so
   * equal items always produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = message.hashCode()
    result = 31 * result + mine.hashCode()
    result = 31 * result + hasAnswer.hashCode()
    result = 31 * result + avatarInfo.hashCode()
    result = 31 * result + senderName.hashCode()
    return result
  }

  override fun toString(): String {
    return "QaAnswerData(message=$message, mine=$mine, hasAnswer=$hasAnswer, avatarInfo=$avatarInfo, " +
        "senderName=$senderName)"
  }

}
