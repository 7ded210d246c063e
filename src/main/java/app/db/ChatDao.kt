package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Room generates every query here, and the flows returned by the observe methods re-emit when the
 * tables they read change. observeUnread takes the newest messages of the room by KK and keeps at
 * most as many as the J value stored in MT for that room, then counts them. The result therefore
 * never exceeds either J or the number of messages in the room. deleteMessages removes only rows
 * whose B7 flag equals the passed hard value, so soft and hard deletions are cleared by separate
 * calls. updateUser and updateRoom rewrite the denormalized name in every matching message row.
 * clearAll empties CT only and leaves MT untouched.
 */
@Dao
abstract class ChatDao {

    /**
     * Список собщений для конкретной комнаты в порядке убывания времени отправки сообщения.
     *
     * @param roomId идентификатор комнаты.
     * */
    @Query("SELECT * FROM CT WHERE RID = :roomId ORDER BY KK DESC")
    abstract fun observeMessages(roomId: String): Flow<List<MessageTimeView>>

    /**
     * Тред сообщений.
     * */
    @Query("SELECT * FROM CT WHERE RID = :roomId AND HM = :thread")
    abstract fun observeThread(roomId: String, thread: String?): Flow<List<MessageTimeView>>

    /**
     * Записываем прочитанное для комнаты.
     *
     * @param roomId идентификатор комнаты.
     * @param readTime время прочтения сообщений.
     * */
    @Query("UPDATE MT SET K = :readTime WHERE RID = :roomId")
    abstract suspend fun markRead(roomId: String, readTime: String): List<String>

    /**
     * Возвращает каунтер для непрочитанных сообщений в комнате.
     * */
    @Query("select count(*) from ( select K from CT where RID = :roomId order by KK desc limit (select J from MT where RID = :roomId) )")
    abstract fun observeUnread(roomId: String): Flow<List<LastData>>

    /**
     * Возвращает список закрепленных сообщений.
     * */
    @Query("SELECT * FROM CT WHERE RID = :roomId AND B3 IS NOT NULL ORDER BY B3 DESC")
    abstract fun observePinned(roomId: String): Flow<List<LastData>>

    /**
     * Возвращает список всех файлов чата.
     *
     * @param roomId идентификатор комнаты.
     * */
    @Query("select * from CT where C0 is not null order by B9 DESC")
    abstract fun observeFiles(roomId: String): Flow<List<LastData>>

    /**
     * Обновляет локацию зашифрованного файла сообщения.
     * */
    @Query("update CT set C0 = :encryptedFileLocation where RID = :roomId and VD = :messageId")
    abstract suspend fun updateFileLocation(roomId: String, messageId: String, encryptedFileLocation: String): Unit

    /**
     * Обновляет время последнего редактирования сообщения.
     * */
    @Query("update CT set B5 = :lastEdited where RID = :roomId and VD = :messageId")
    abstract suspend fun updateLastEdited(roomId: String, messageId: String, lastEdited: Long?): Unit

    /**
     * Удаляет все сообщения пользователя в чате
     * */
    @Query("delete from CT where KJ = :userId AND RID = :roomId AND B7 = :hard")
    abstract suspend fun deleteMessages(roomId: String, userId: String, hard: Boolean): Unit

    /**
     * Записываем юзера.
     *
     * @param userId идентификатор пользователя.
     * @param userName имя пользователя.
     * */
    @Query("UPDATE CT SET O = :userName WHERE KJ = :userId")
    abstract suspend fun updateUser(userId: String, userName: String): Unit

    /**
     * Записываем комнату.
     *
     * @param roomId идентификатор комнаты.
     * @param roomName имя комнаты.
     * */
    @Query("UPDATE CT SET KH = :roomName WHERE RID = :roomId")
    abstract suspend fun updateRoom(roomId: String, roomName: String): Unit

    /**
     * Запись сообщений.
     *
     * @param messages массив сообщений для записи в таблицу.
     * */
    @Insert
    abstract suspend fun insertMessages(vararg messages: MessageDb): Unit

    /**
     * Удаляет все записи из базы данных.
     * */
    @Query("DELETE FROM CT")
    abstract suspend fun clearAll(): Unit

}
