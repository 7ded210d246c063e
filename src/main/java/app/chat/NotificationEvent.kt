/*
 * Immutable value for one notification entry: a timestamp, an optional ChatMessage, an optional
 * avatar, and a map of table names. The message field only aliases entity and is left out of
 * equals and hashCode, which cover the four constructor fields.
 */
package app.chat

import avatar.UserAvatarInfo

class NotificationEvent(

  @JvmField val ts: Long,

  @JvmField val entity: ChatMessage?,

  @JvmField val avatarInfo: UserAvatarInfo?,

  @JvmField val tableNames: Map<String, String>,

  ) {

  /** [entity] under the name the notification list and its click listeners read. */
  @JvmField val message: ChatMessage? = entity

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationEvent) return false

    if (ts != other.ts) return false
    if (entity != other.entity) return false
    if (avatarInfo != other.avatarInfo) return false
    if (tableNames != other.tableNames) return false

    return true
  }

  /**
   * A null entity or avatarInfo contributes 0, consistent with equals treating two nulls as equal.
   */
  override fun hashCode(): Int {
    var result = ts.hashCode()
    result = 31 * result + (entity?.hashCode() ?: 0)
    result = 31 * result + (avatarInfo?.hashCode() ?: 0)
    result = 31 * result + tableNames.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChatNotificationUi(ts=$ts, entity=$entity, avatarInfo=$avatarInfo, tableNames=$tableNames)"
  }

}
