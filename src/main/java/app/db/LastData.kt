/*
 * Pairs a count with a nullable userId, and gives the pair value equality, hashing and a readable
 * string.
 */
package app.db

class LastData (
    val count: Long,

    val userId: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastData) return false
        if (userId != other.userId) return false
        if (count != other.count) return false
        return true
    }

    override fun hashCode(): Int {
        // A null userId counts as 0, so userId=null with count=5 hashes to 31*0+5=5.
        var result = userId?.hashCode() ?: 0
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "QaLastDataDb(userId=$userId, count=$count)"
    }
}
