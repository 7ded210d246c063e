/*
 * Holds a Long count for a userId and target pair, with hashCode and toString overridden.
 */
package qa.data

data class ChatUserTargetLastDataEntity(val count: Long, val userId: String, val target: String) {

    // Hash and text list the count last.
    override fun hashCode(): Int = (userId.hashCode() * 31 + target.hashCode()) * 31 + count.hashCode()

    override fun toString(): String =
        "ChatUserTargetLastDataEntity(userId=$userId, target=$target, count=$count)"
}
