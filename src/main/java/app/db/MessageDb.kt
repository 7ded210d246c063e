/*
 * Holds one message record: sender, target, room, thread, attached-file and timing fields, all set
 * at construction and exposed through @JvmField as plain Java fields without getters. equals and
 * hashCode compare and mix the same set of fields. Two instances built from identical values are
 * therefore interchangeable as map keys or set members. toString prints every field for logs.
 */
package app.db

/**
 * Every field is a val, so an instance never changes after construction and its hash stays stable
 * while it sits in a hash-based collection.
 */
class MessageDb(
    /**
     * Первичный ключ записи сообщения.
     * */
    @JvmField val id: String,

    /**
     * Имя пользователя.
     * */
    @JvmField val userName: String,

    /**
     * Файл аватарки пользователя.
     * */
    @JvmField val userPhoto: String?,

    /**
     * Дата и время отправки сообщения.
     * */
    @JvmField val date: Long,

    /**
     * Содержимое сообщения.
     * */
    @JvmField val text: String,

    /**
     * Технический тип сообщения.
     * */
    @JvmField val type: String,

    /**
     * Id номер анонима.
     * */
    @JvmField val vtgId: Int,

    /**
     * Конкретный пользователь который совершает действие.
     * */
    @JvmField val authorName: String,

    /**
     * Конкретный пользователь над которым проводится действие.
     * */
    @JvmField val targetUser: String,

    /**
     * Имя пользователя над которым проводится действие.
     * */
    @JvmField val targetName: String,

    @JvmField val readTime: Long,

    /**
     * Идентификатор комнаты.
     * */
    @JvmField val roomId: String,

    /**
     * Технический подтип сообщения.
     * */
    @JvmField val subType: String,

    /**
     * Идентификатор треда.
     * */
    @JvmField val thread: String?,

    @JvmField val anonymous :Boolean,

    @JvmField val verified :Boolean,

    /**
     * Дата и время закрепления сообщения или null.
     * */
    @JvmField val pinned: Long?,

    /**
     * Локация зашифрованного файла на диске.
     * */
    @JvmField val encryptedFileLocation: String,

    /**
     * Отображаемое имя файла.
     * */
    @JvmField val fileOriginalName: String,

    /**
     * Дата и время последнего редактирования сообщения.
     * */
    @JvmField val lastEdited: Long?,

    ) {

    /**
     * Размер файла в байтах.
     * */
    @JvmField val fileSize: Int = 0

    /**
     * Compares every field one at a time and returns false at the first mismatch. The nullable
     * fields userPhoto, thread, pinned and lastEdited count as equal when both sides are null. A
     * field added to the class must be added here and to hashCode together, or equal objects could
     * hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check rejects null and any other type, so the field reads on other below work
        // through smart casts.
        if (other !is MessageDb) return false
        if (id != other.id) return false
        if (userName != other.userName) return false
        if (userPhoto != other.userPhoto) return false
        if (date != other.date) return false
        if (text != other.text) return false
        if (type != other.type) return false
        if (vtgId != other.vtgId) return false
        if (authorName != other.authorName) return false
        if (targetUser != other.targetUser) return false
        if (targetName != other.targetName) return false
        if (readTime != other.readTime) return false
        if (roomId != other.roomId) return false
        if (subType != other.subType) return false
        if (thread != other.thread) return false
        if (anonymous != other.anonymous) return false
        if (verified != other.verified) return false
        if (pinned != other.pinned) return false
        if (encryptedFileLocation != other.encryptedFileLocation) return false
        if (fileOriginalName != other.fileOriginalName) return false
        if (fileSize != other.fileSize) return false
        if (lastEdited != other.lastEdited) return false
        return true
    }

    /**
     * Folds fields in with the usual multiply-by-31 step, starting from id. Each nullable field
     * adds 0 when null, Int fields add their value directly, and Long fields add Long.hashCode,
     * which mixes the high and low 32 bits. Overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + (userPhoto?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + type.hashCode()
        // vtgId is an Int and is added unchanged: with result at 10 and vtgId 3, this step gives
        // 31*10+3=313.
        result = 31 * result + vtgId
        result = 31 * result + authorName.hashCode()
        result = 31 * result + targetUser.hashCode()
        result = 31 * result + targetName.hashCode()
        result = 31 * result + readTime.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + subType.hashCode()
        result = 31 * result + (thread?.hashCode() ?: 0)
        result = 31 * result + anonymous.hashCode()
        result = 31 * result + verified.hashCode()
        result = 31 * result + (pinned?.hashCode() ?: 0)
        result = 31 * result + encryptedFileLocation.hashCode()
        result = 31 * result + fileOriginalName.hashCode()
        result = 31 * result + fileSize
        result = 31 * result + (lastEdited?.hashCode() ?: 0)
        return result
    }

    /**
     * Every field appears in the output under the label QaMessageDb, including the full message
     * text and file names.
     */
    override fun toString(): String {
        return "QaMessageDb(id=$id, userName=$userName, userPhoto=$userPhoto, date=$date, text=$text, type=$type, vtgId=$vtgId, authorName=$authorName, targetUser=$targetUser, targetName=$targetName, readTime=$readTime, roomId=$roomId, subType=$subType, thread=$thread, anonymous=$anonymous, verified=$verified, pinned=$pinned, encryptedFileLocation=$encryptedFileLocation, fileOriginalName=$fileOriginalName, fileSize=$fileSize, lastEdited=$lastEdited)"
    }
}
