/*
 * Room data-access implementation that records read marks in the chat_read table. insertReads
 * passes its array to an EntityInsertionAdapter inside a transaction run through
 * CoroutinesRoom.execute, so the call suspends until the whole batch has been handled.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;

public final class ChatReadDao extends ConversationReadDao {
    public final RoomDatabase database;
    public final ChatReadInsertAdapter insertAdapter;
    
    @Override
    public Object insertReads(final ConversationReadEntity[] array, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Wrapping the batch in one transaction makes the inserts commit together. If one
                // throws, setTransactionSuccessful is never reached and endTransaction rolls the
                // batch back.
                ChatReadDao.this.database.beginTransaction();
                try {
                    ChatReadDao.this.insertAdapter.insert(array);
                    ChatReadDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    ChatReadDao.this.database.endTransaction();
                }
            }
        }, (Continuation)continuation);
    }
    
    public ChatReadDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ChatReadInsertAdapter(database);
    }
    
    public static final class ChatReadInsertAdapter extends EntityInsertionAdapter
    {
        @Override
        public final String createQuery() {
            // OR IGNORE skips a row that would break a table constraint and raises no error. A
            // batch that repeats a stored key therefore keeps the stored row and still commits the
            // rest.
            return "INSERT OR IGNORE INTO `chat_read` (`message_id`,`_read_at`) VALUES (?,?)";
        }
        
        @Override
        public final void bind(final SupportSQLiteStatement sqliteStatement, final Object o) {
            final ConversationReadEntity conversationReadEntity = (ConversationReadEntity) o;
            // A null id is bound as SQL NULL into message_id, while readTime is bound as a long
            // exactly as it is.
            if (conversationReadEntity.id == null) {
                sqliteStatement.bindNull(1);
            }
            else {
                sqliteStatement.bindString(1, conversationReadEntity.id);
            }
            sqliteStatement.bindLong(2, conversationReadEntity.readTime);
        }
        
        public ChatReadInsertAdapter(final RoomDatabase databaseBuilder) {
            super(databaseBuilder);
        }
    }
}
