package app.chat

import com.google.gson.annotations.SerializedName
/**
 * Values are bound from JSON by SerializedName keys. The setters are private, so code outside this
 * class can only read the fields.
 */
class SessionInfo {

  @SerializedName("id")
  var id: String? = null
    get
    private set

  @SerializedName("reactionId")
  var reactionId: String? = null
    get
    private set

  @SerializedName("userName")
  var userName: String? = null
    get
    private set

  /**
   * Equality compares all three fields, and two nulls count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SessionInfo) return false

    if (id != other.id) return false
    if (reactionId != other.reactionId) return false
    if (userName != other.userName) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + (reactionId?.hashCode() ?: 0)
    result = 31 * result + (userName?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MessageReactionEvent(id=$id, reactionId=$reactionId, userName=$userName)"
  }

}
