/*
 * Implements the chat DAO on Room by hand. Writes run through CoroutinesRoom.execute in a
 * transaction, and reads bind string arguments into pooled RoomSQLiteQuery objects. The observe
 * methods return flows that Room re-runs whenever one of the named tables changes. Single-row
 * updates reuse compiled statements from SharedSQLiteStatement pools, each acquired and released
 * around one use. The two relation fetchers fill caller-made maps keyed by message id, in chunks,
 * so the message queries can assemble rows with reactions and read marks.
 */
package app.db.dao

import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The Room implementation of ChatMessageInsertDao over chat_messages (with its reactions and read
 * marks), in the style of the query callables beside it (MessageListQuery, FirstMessageQuery,
 * StringListQuery, the String updates), which read `db`, the statement pools and the relation
 * fetchers from here.
 */
class AppDatabase(@JvmField val db: RoomDatabase) : ChatMessageInsertDao() {

    /**
     * The conflict policy is REPLACE: a row that conflicts with an existing one on a unique
     * constraint replaces it instead of failing the insert.
     */
    private val insertAdapter = object : EntityInsertionAdapter<ChatMessageEntity>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `chat_messages` (`id`,`_userName`,`_userPhoto`,`_date`,`_text`,`_type`,`_vtgId`,`_authorName`,`_targetUser`,`_targetName`,`_roomId`,`_subType`,`_thread`,`_anonymous`,`_encryptedFileLocation`,`_fileOriginalName`,`_fileSize`,`_lastEdited`,`_deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Positions 1 to 19 follow the column list in createQuery, so a new column means changing
        // both together. The nullable photo, thread and lastEdited bind SQL NULL, the two flags
        // bind 1 or 0, and vtgId and fileSize are widened to Long.
        override fun bind(statement: SupportSQLiteStatement, entity: ChatMessageEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.userName)
            entity.userPhoto?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            statement.bindLong(4, entity.date)
            statement.bindString(5, entity.text)
            statement.bindString(6, entity.type)
            statement.bindLong(7, entity.vtgId.toLong())
            statement.bindString(8, entity.authorName)
            statement.bindString(9, entity.targetUser)
            statement.bindString(10, entity.targetName)
            statement.bindString(11, entity.roomId)
            statement.bindString(12, entity.subType)
            entity.thread?.let { statement.bindString(13, it) } ?: statement.bindNull(13)
            statement.bindLong(14, if (entity.anonymous) 1L else 0L)
            statement.bindString(15, entity.encryptedFileLocation)
            statement.bindString(16, entity.fileOriginalName)
            statement.bindLong(17, entity.fileSize.toLong())
            entity.lastEdited?.let { statement.bindLong(18, it) } ?: statement.bindNull(18)
            statement.bindLong(19, if (entity.deleted) 1L else 0L)
        }
    }

    /** SingleStringUpdate: a room's messages are dropped before its history is loaded again. */
    @JvmField
    val singleStringStatementPool = statement("delete from chat_messages where _roomId=?")

    /** TwoStringUpdate: a user's photo in every room. */
    @JvmField
    val twoStringStatementPool = statement("update chat_messages set _userPhoto=? where _userName=?")

    /** ThreeStringUpdate: a user's photo in one room. */
    @JvmField
    val threeStringStatementPool = statement("update chat_messages set _userPhoto=? where _roomId=? and _userName=?")

    /**
     * Soft delete: the row stays and only _deleted becomes 1, and both room and id must match.
     */
    private val markDeletedStatement = statement("update chat_messages set _deleted=1 where _roomId=? and id=?")

    private val editStatement = statement("update chat_messages set _text=?, _lastEdited=? where _roomId=? and id=?")

    /**
     * Each pool holds one compiled statement reused across calls; acquire hands it out and release
     * returns it, so every use must pair the two.
     */
    private fun statement(sql: String) = object : SharedSQLiteStatement(db) {
        override fun createQuery() = sql
    }

    /**
     * Takes a pooled query sized for the argument count and binds every argument as a string at
     * 1-based positions, so args (a, b) fill placeholders 1 and 2. The query returns to the pool
     * only on release.
     */
    private fun query(sql: String, vararg args: String): RoomSQLiteQuery {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg -> query.bindString(i + 1, arg) }
        return query
    }

    /**
     * Runs the callable in a transaction. The result is cast to T without a check, so a mismatched
     * T surfaces as ClassCastException where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> write(callable: Callable<*>): T = CoroutinesRoom.execute(db, true, callable as Callable<T>)

    /**
     * Like write, but passes a cancellation signal, so cancelling the calling coroutine can cancel
     * the running query.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> read(callable: Callable<*>): T =
        CoroutinesRoom.execute(db, true, createCancellationSignal(), callable as Callable<T>)

    /**
     * The userId argument is matched against the _userName column in every room; TwoStringUpdate
     * takes the photo first, matching the order of the SQL placeholders.
     */
    override suspend fun updateUserPhoto(userId: String, photo: String): Any =
        write<Any>(TwoStringUpdate(this, photo, userId))

    /**
     * All messages go in under one explicit transaction, so one failing row rolls back the whole
     * batch: without setTransactionSuccessful, endTransaction discards the changes. An empty array
     * commits nothing.
     */
    override suspend fun insertMessages(messages: Array<out ChatMessageEntity>) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertAdapter.insert(messages)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    /** Messages of the room from other users with no read mark. */
    override fun observeUnread(roomId: String, userId: String): Flow<Long> {
        // The left join leaves chat_read.message_id null for messages with no read mark, and only
        // those are counted, leaving out the user's own. Example: five room messages, two from the
        // user and one of the other three marked read, gives 2.
        val query = query(
            "select count(*) from chat_messages left join chat_read on chat_read.message_id=chat_messages.id where chat_messages._roomId=? and chat_messages._userName!=? and chat_read.message_id is null",
            roomId, userId
        )
        // A single count query runs outside a transaction; the flow re-runs call whenever
        // chat_messages or chat_read changes.
        return CoroutinesRoom.createFlow(db, false, arrayOf("chat_messages", "chat_read"), object : Callable<Long> {
            override fun call(): Long {
                val cursor = dbQuery(db, query, false, null)
                try {
                    return if (cursor.moveToFirst()) cursor.getLong(0) else 0L
                } finally {
                    cursor.close()
                }
            }

            // The same query serves every re-run of call, so it is released only when this
            // callable is finalized, not after each read.
            protected fun finalize() = query.release()
        })
    }

    /**
     * Watching reactions and reads as well means a new reaction or read mark re-emits the room's
     * list, which is ordered oldest first by _date.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeMessages(roomId: String): Flow<List<ChatMessageRow>> =
        CoroutinesRoom.createFlow(
            db, true, arrayOf("chat_message_reactions", "chat_read", "chat_messages"),
            MessageListQuery(this, query("select * from chat_messages where _roomId=? order by _date asc", roomId)) as Callable<List<ChatMessageRow>>
        )

    override suspend fun getMessage(id: String): ChatMessageRow? =
        read(FirstMessageQuery(this, query("select * from chat_messages where id=? limit 1", id)))

    override suspend fun getMessageIds(roomId: String): List<String> =
        read(StringListQuery(this, query("select id from chat_messages where _roomId=?", roomId)))

    override suspend fun deleteRoomMessages(roomId: String) {
        write<Unit>(SingleStringUpdate(this, roomId))
    }

    override suspend fun updateMemberPhoto(roomId: String, userName: String, photo: String) {
        write<Unit>(ThreeStringUpdate(this, photo, roomId, userName))
    }

    override suspend fun markDeleted(roomId: String, messageId: String) = update(markDeletedStatement) {
        it.bindString(1, roomId)
        it.bindString(2, messageId)
    }

    /**
     * The binding order text, lastEdited, roomId, messageId mirrors the placeholders of
     * editStatement; a row that does not match changes nothing and raises no error.
     */
    override suspend fun editMessage(roomId: String, messageId: String, text: String, lastEdited: Long) =
        update(editStatement) {
            it.bindString(1, text)
            it.bindLong(2, lastEdited)
            it.bindString(3, roomId)
            it.bindString(4, messageId)
        }

    /**
     * The statement is bound before the transaction starts and goes back to its pool in the outer
     * finally, even if binding or execution throws; the count returned by executeUpdateDelete is
     * ignored.
     */
    private suspend fun update(pool: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = pool.acquire()
            try {
                bind(statement)
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                pool.release(statement)
            }
        })
    }

    /** Fills each message id's list with its reaction rows. */
    fun __fetchRelationshipMessageChildAsAppDispatchMessageChild(map: ArrayMap<String, ArrayList<MessageChild>>) {
        // Returns at once for an empty map. Keys are copied and split into groups of 999, SQLite's
        // long-standing default limit on bound parameters, so 2,100 ids run as 999, 999 and 102.
        // Rows are added only to lists already in the map, so the caller must create an entry per
        // id first; ids with no reactions keep the lists they had.
        if (map.isEmpty()) return
        for (ids in map.keys.toList().chunked(999)) {
            val sql = "select id, message_id, reactionId, userName from chat_message_reactions where message_id in (" +
                ids.joinToString(",") { "?" } + ")"
            val query = query(sql, *ids.toTypedArray())
            val cursor = dbQuery(db, query, false, null)
            try {
                while (cursor.moveToNext()) {
                    val messageId = cursor.getString(1)
                    map[messageId]?.add(MessageChild(cursor.getLong(0), messageId, cursor.getString(2), cursor.getString(3)))
                }
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    /** Puts each message id's read mark (when it has one) into the map. */
    fun __fetchRelationshipConversationReadEntityAsAppDispatchConversationReadEntity(map: ArrayMap<String, ConversationReadEntity>) {
        // Uses the same chunking as the reaction fetcher. Each row sets the id's value to its read
        // time from column 1; ids without a chat_read row keep whatever value the caller put
        // there.
        if (map.isEmpty()) return
        for (ids in map.keys.toList().chunked(999)) {
            val sql = "select message_id, _read_at from chat_read where message_id in (" + ids.joinToString(",") { "?" } + ")"
            val query = query(sql, *ids.toTypedArray())
            val cursor = dbQuery(db, query, false, null)
            try {
                while (cursor.moveToNext()) {
                    val messageId = cursor.getString(0)
                    map[messageId] = ConversationReadEntity(messageId, cursor.getLong(1))
                }
            } finally {
                cursor.close()
                query.release()
            }
        }
    }
}
