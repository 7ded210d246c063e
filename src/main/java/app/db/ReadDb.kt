/*
 * Records the time of the last read entry for one room id, with value equality over both fields;
 * ReadDao.insertReads accepts these as a vararg.
 */
package app.db

class ReadDb(
    /**
     * Время последней прочитанной записи комнаты.
     * */
    @JvmField val readTime: Long,

    /**
     * Идентификатор комнаты.
     * */
    @JvmField val id: String,
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadDb) return false
        if (id != other.id) return false
        if (readTime != other.readTime) return false
        return true
    }

    /**
     * Starts from the hash of id and then adds the Long hash of readTime after multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + readTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "QaReadDb(id=$id, readTime=$readTime)"
    }
}
