/*
 * Holds a message as an immutable view that combines its vtgId, send date, read time, pin and edit
 * times with the sender, target, room, thread and file fields. It gives that view value equality
 * and a printable form. Compared with MessageDb, it carries readAt and has no readTime or fileSize
 * field. equals, hashCode and toString all walk the same twenty fields, so instances work as keys
 * in hash-based collections.
 */
package app.db

class MessageTimeView (

    val vtgId: Int,

    val date: Long,

    val readAt: Long,

    val pinned: Long?,

    val lastEdited: Long?,

    /**
     * Первичный ключ записи сообщения.
     * */
    val id: String,

    val userName: String,

    /**
     * Файл аватарки пользователя.
     * */
    val userPhoto: String?,

    /**
     * Содержимое сообщения.
     * */
    val text: String,

    /**
     * Технический тип сообщения.
     * */
    val type: String,

    /**
     * Конкретный пользователь который совершает действие.
     * */
    val authorName: String,

    /**
     * Конкретный пользователь над которым проводится действие.
     * */
    val targetUser: String,

    /**
     * Имя пользователя над которым проводится действие.
     * */
    val targetName: String,

    /**
     * Идентификатор комнаты.
     * */
    val roomId: String,

    /**
     * Технический подтип сообщения.
     * */
    val subType: String,

    /**
     * Идентификатор треда.
     * */
    val thread: String?,

    val encryptedFileLocation: String,

    val fileOriginalName: String,

    /**
     * Признак анонимного сообщения.
     * */
    val anonymous :Boolean,

    /**
     * Признак проверенного сообщения.
     * */
    val verified: Boolean){

    /**
     * Checks fields in a different order from the constructor, ending with readAt. The order only
     * decides which mismatch stops the check first; it does not change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageTimeView) return false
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
        if (roomId != other.roomId) return false
        if (subType != other.subType) return false
        if (thread != other.thread) return false
        if (anonymous != other.anonymous) return false
        if (pinned != other.pinned) return false
        if (verified != other.verified) return false
        if (encryptedFileLocation != other.encryptedFileLocation) return false
        if (fileOriginalName != other.fileOriginalName) return false
        if (lastEdited != other.lastEdited) return false
        if (readAt != other.readAt) return false
        return true
    }

    /**
     * Mixes the same twenty fields as equals, multiplying by 31 at each step. The nullable
     * userPhoto, thread, pinned and lastEdited fields add 0 when null, so two objects that differ
     * only in a null field still hash alike whenever every other field matches.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + (userPhoto?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + vtgId
        result = 31 * result + authorName.hashCode()
        result = 31 * result + targetUser.hashCode()
        result = 31 * result + targetName.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + subType.hashCode()
        result = 31 * result + (thread?.hashCode() ?: 0)
        result = 31 * result + anonymous.hashCode()
        // pinned is a nullable Long: null adds 0, while a value of 7 adds Long.hashCode(7)=7 after
        // the multiply.
        result = 31 * result + (pinned?.hashCode() ?: 0)
        result = 31 * result + verified.hashCode()
        result = 31 * result + encryptedFileLocation.hashCode()
        result = 31 * result + fileOriginalName.hashCode()
        result = 31 * result + (lastEdited?.hashCode() ?: 0)
        result = 31 * result + readAt.hashCode()
        return result
    }

    /**
     * The printed label is QaMessageTimeView, and message text and file names appear in full.
     */
    override fun toString(): String {
        return "QaMessageTimeView(id=$id, userName=$userName, userPhoto=$userPhoto, date=$date, text=$text, type=$type, vtgId=$vtgId, authorName=$authorName, targetUser=$targetUser, targetName=$targetName, roomId=$roomId, subType=$subType, thread=$thread, anonymous=$anonymous, pinned=$pinned, verified=$verified, encryptedFileLocation=$encryptedFileLocation, fileOriginalName=$fileOriginalName, lastEdited=$lastEdited, readAt=$readAt)"
    }

}
