/*
 * Room data-access implementation for the chat_message_reactions table. It inserts reaction rows
 * and deletes them either by message and reaction or by message alone. Each public method is a
 * suspend function that hands a Callable to CoroutinesRoom.execute with inTransaction set to true,
 * and the continuation resumes with Unit when the Callable finishes. The deletes borrow a prepared
 * statement from a SharedSQLiteStatement, bind it, run it in a transaction and release it. The
 * inserts go through an EntityInsertionAdapter in the same kind of transaction. The constructor
 * builds every statement holder once around the shared RoomDatabase.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;

public final class ChatMessageReactionDao extends MessageQueryDao {
    public final RoomDatabase database;
    public final ReactionInsertAdapter insertAdapter;
    /**
     * Shared statements are reused from call to call. acquire hands out the cached compiled
     * statement, so every caller must release it in a finally block, or later calls cannot reuse
     * it.
     */
    public final DeleteReactionStatement deleteReactionStatement;
    public final DeleteMessageReactionsStatement deleteByMessageStatement;
    
    @Override
    public Object deleteReaction(final String messageId, final String reactionId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SharedSQLiteStatement sharedStatement = ChatMessageReactionDao.this.deleteReactionStatement;
                final RoomDatabase db = ChatMessageReactionDao.this.database;
                // The statement is acquired before binding and released in the outer finally, so
                // it is returned even when binding, the transaction or the delete throws.
                final SupportSQLiteStatement statement = sharedStatement.acquire();
                final String s = messageId;
                // Placeholders are one-based and follow the SQL: the message id fills 1 and the
                // reaction id fills 2. A null id is bound as SQL NULL, and since message_id=NULL
                // is never true, such a call deletes no rows.
                if (s == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, s);
                }
                final String s2 = reactionId;
                if (s2 == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, s2);
                }
                try {
                    // setTransactionSuccessful is reached only if the delete returns normally;
                    // otherwise endTransaction rolls the delete back.
                    db.beginTransaction();
                    try {
                        // The count of affected rows is ignored, so deleting zero rows is not
                        // treated as an error and still returns Unit.
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        db.endTransaction();
                    }
                }
                finally {
                    sharedStatement.release(statement);
                }
            }
        }, (Continuation)continuation);
    }
    
    @Override
    public Object deleteMessageReactions(final String messageId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SharedSQLiteStatement sharedStatement = ChatMessageReactionDao.this.deleteByMessageStatement;
                final RoomDatabase db = ChatMessageReactionDao.this.database;
                final SupportSQLiteStatement statement = sharedStatement.acquire();
                // The message id fills the single placeholder, and a null id matches no row, so
                // nothing is deleted.
                final String s = messageId;
                if (s == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, s);
                }
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        db.endTransaction();
                    }
                }
                finally {
                    sharedStatement.release(statement);
                }
            }
        }, (Continuation)continuation);
    }
    
    @Override
    public Object insertReactions(final MessageChild[] array, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ChatMessageReactionDao.this.database.beginTransaction();
                try {
                    // The whole array is inserted in one transaction, so an ABORT on any row, such
                    // as a constraint clash, propagates and rolls back the entire batch.
                    ChatMessageReactionDao.this.insertAdapter.insert(array);
                    ChatMessageReactionDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    ChatMessageReactionDao.this.database.endTransaction();
                }
            }
        }, (Continuation)continuation);
    }
    
    public ChatMessageReactionDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ReactionInsertAdapter(database);
        this.deleteReactionStatement = new DeleteReactionStatement(database);
        this.deleteByMessageStatement = new DeleteMessageReactionsStatement(database);
        new DeleteAllReactionsStatement(database);
    }
    
    public static final class ReactionInsertAdapter extends EntityInsertionAdapter
    {
        @Override
        public final String createQuery() {
            // nullif(?, 0) binds an id of 0 as NULL, so an entity whose id is still 0 leaves the
            // column for SQLite to fill. For example, id 0 is stored as NULL and id 42 is inserted
            // as 42. OR ABORT fails the statement on a conflict instead of replacing the row.
            return "INSERT OR ABORT INTO `chat_message_reactions` (`id`,`message_id`,`reactionId`,`userName`) VALUES (nullif(?, 0),?,?,?)";
        }
        
        @Override
        public final void bind(final SupportSQLiteStatement sqliteStatement, final Object o) {
            final MessageChild messageChild = (MessageChild) o;
            // Bind positions follow the column list: id, message_id, reactionId, userName. The
            // three strings bind NULL when absent, and the id is bound with bindLong without a
            // null check.
            sqliteStatement.bindLong(1, messageChild.id);
            if (messageChild.message == null) {
                sqliteStatement.bindNull(2);
            }
            else {
                sqliteStatement.bindString(2, messageChild.message);
            }
            if (messageChild.reaction == null) {
                sqliteStatement.bindNull(3);
            }
            else {
                sqliteStatement.bindString(3, messageChild.reaction);
            }
            if (messageChild.userName == null) {
                sqliteStatement.bindNull(4);
            }
            else {
                sqliteStatement.bindString(4, messageChild.userName);
            }
        }
        
        public ReactionInsertAdapter(final RoomDatabase databaseBuilder) {
            super(databaseBuilder);
        }
    }
    
    public static final class DeleteReactionStatement extends SharedSQLiteStatement
    {
        @Override
        public final String createQuery() {
            // Both placeholders must be bound in this order: the message id first, then the
            // reaction id.
            return "delete from chat_message_reactions where message_id=? and reactionId=?";
        }
        
        public DeleteReactionStatement(final RoomDatabase databaseBuilder) {
            super(databaseBuilder);
        }
    }
    
    public static final class DeleteMessageReactionsStatement extends SharedSQLiteStatement
    {
        @Override
        public final String createQuery() {
            // The one placeholder is the message id, and every reaction on that message is
            // removed.
            return "delete from chat_message_reactions where message_id=?";
        }
        
        public DeleteMessageReactionsStatement(final RoomDatabase databaseBuilder) {
            super(databaseBuilder);
        }
    }
    
    public static final class DeleteAllReactionsStatement extends SharedSQLiteStatement
    {
        @Override
        public final String createQuery() {
            return "delete from chat_message_reactions";
        }
        
        public DeleteAllReactionsStatement(final RoomDatabase databaseBuilder) {
            super(databaseBuilder);
        }
    }
}
