/*
 * Implements ChatDao's message operations over one RoomDatabase. The constructor builds one shared
 * statement or insertion adapter per write, and the helper callables reach them through the public
 * fields, borrowing and releasing them on each call. Writes go through CoroutinesRoom.execute with
 * the transaction flag set, so callers invoke them as suspend calls. The observe methods bind
 * their arguments into a RoomSQLiteQuery and wrap a mapping callable in a Flow that re-queries
 * whenever Room invalidates qamessagetimeview.
 */
package app.db;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class QaMessageDao extends ChatDao {

    /**
     * Shared by every callable in the package; they open and close their own transactions on it.
     */
    public final RoomDatabase database;
    /**
     * Each statement field is created once here and reused. SharedSQLiteStatement lends its
     * compiled statement to one user at a time, so every acquire must be paired with a release.
     */
    public final InsertMessageAdapter insertStatement;
    public final UpdateUserPhotoStatement updateUserPhotoStatement;
    public final UpdateVerifiedStatement updateVerifiedStatement;
    public final UpdatePinnedStatement updatePinnedStatement;
    public final DeleteMessageStatement deleteMessageStatement;
    public final DeleteThreadMessagesStatement deleteThreadMessagesStatement;
    public final DeleteAllMessagesStatement deleteAllMessagesStatement;

    public QaMessageDao(RoomDatabase __db) {
        database = __db;
        this.insertStatement = new InsertMessageAdapter(__db);
        this.updateUserPhotoStatement = new UpdateUserPhotoStatement(__db);
        this.updateVerifiedStatement = new UpdateVerifiedStatement(__db);
        this.updatePinnedStatement = new UpdatePinnedStatement(__db);
        this.deleteMessageStatement = new DeleteMessageStatement(__db);
        this.deleteThreadMessagesStatement = new DeleteThreadMessagesStatement(__db);
        this.deleteAllMessagesStatement = new DeleteAllMessagesStatement(__db);
    }

    /**
     * Empties qa_messages through DeleteAllMessagesCallable. The true flag asks Room to run it on
     * its transaction executor, and the returned Object is the suspend-call result for the
     * caller's continuation.
     */
    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAllMessagesCallable(this), continuation);
    }

    /**
     * Runs DeleteMessageCallable, deleting the message whose _roomId equals str and whose id
     * equals str_2.
     */
    @Override
    public Object updateUser(String str, String str_2, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteMessageCallable(this, str, str_2), continuation);
    }

    /**
     * Runs DeleteThreadMessagesCallable, deleting every message in room str whose _thread equals
     * str_2.
     */
    @Override
    public Object updateRoom(String str, String str_2, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteThreadMessagesCallable(this, str, str_2), continuation);
    }

    /**
     * Inserts the whole array inside one transaction. Either every non-conflicting row is written
     * or, if an exception occurs, none are; rows that conflict are skipped by the adapter's OR
     * IGNORE.
     */
    @Override
    public Object insertMessages(MessageDb[] messageDbArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                QaMessageDao.this.database.beginTransaction();
                try {
                    QaMessageDao.this.insertStatement.insert(messageDbArr);
                    QaMessageDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    QaMessageDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Emits one room's messages that belong to no thread, oldest first. Both a NULL and an empty
     * thread count as no thread, and a fresh list is emitted each time qamessagetimeview is
     * invalidated.
     */
    @Override
    public Flow observeMessages(String roomId) {
        // The second argument is the number of ? placeholders and must match the query text.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from qamessagetimeview where roomId=? and (thread is null or thread == '')  order by date asc", 1);
        // A null roomId binds NULL; because roomId=NULL never matches, the flow then emits only
        // empty lists.
        if (roomId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, roomId);
        }
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"qamessagetimeview"}, new ThreadlessMessagesQuery(this, statement));
    }

    /**
     * Emits one room's messages whose thread equals _thread, ordered by date ascending, and
     * re-emits on each change to qamessagetimeview.
     */
    @Override
    public Flow observeThread(String roomId, String _thread) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from qamessagetimeview where roomId=? and thread=? order by date asc", 2);
        if (roomId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, roomId);
        }
        statement.bindString(2, _thread);
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"qamessagetimeview"}, new ThreadMessagesQuery(this, statement));
    }

    /**
     * Runs a one-shot query rather than a Flow. It fetches the ids of room roomId's messages whose
     * _thread or id equals userId, and ReadStringsCallable maps the cursor to the result.
     */
    @Override // app.db.ChatDao
    public Object markRead(String roomId, String userId, Continuation continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select id from qa_messages where _roomId=? and (_thread=? or id=?)", 3);
        if (roomId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, roomId);
        }
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        // userId is bound a second time because the query compares it against both _thread and id.
        if (userId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, userId);
        }
        // The false flag runs the read outside a transaction, and the CancellationSignal lets Room
        // abort the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ReadStringsCallable(this, statement), continuation);
    }

    /**
     * Emits per-thread message counts for one room as rows of thread (aliased userId) and count,
     * leaving out messages with a NULL or empty thread. For example, three messages in thread t
     * and one in u yield (t,3) and (u,1).
     */
    @Override
    public Flow observeUnread(String roomId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select thread as userId,count(id) as count from qamessagetimeview where roomId=? and thread is not null and thread!='' group by thread;", 1);
        if (roomId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, roomId);
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"qamessagetimeview"}, new ReadPairsCallable(this, statement));
    }

    /**
     * Produces the same per-thread counts, but only messages whose readAt is 0 are counted, so a
     * thread whose messages all have a nonzero readAt produces no row.
     */
    @Override
    public Flow observePinned(String roomId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select thread as userId,count(id) as count from qamessagetimeview where roomId=? and thread is not null and thread!='' and readAt=0 group by thread;", 1);
        if (roomId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, roomId);
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"qamessagetimeview"}, new ReadPairsOtherCallable(this, statement));
    }

    /**
     * Emits, for each thread of the room, the largest verified value. Because there is no thread
     * filter, NULL-thread messages form their own group. A thread gets 1 once any of its messages
     * is verified, and 0 otherwise.
     */
    @Override
    public Flow observeFiles(String roomId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select thread as userId, max(verified) as count from qamessagetimeview where roomId=? group by thread;", 1);
        if (roomId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, roomId);
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"qamessagetimeview"}, new ReadPairsAltCallable(this, statement));
    }

    @Override
    public Object updateFileLocation(String roomId, String messageId, String fileLocation, Continuation<? super Unit> continuation) {
        // InsertThreeStringsCallable receives fileLocation first, then roomId and messageId, which
        // differs from this method's parameter order.
        return CoroutinesRoom.execute(this.database, true, new InsertThreeStringsCallable(this, fileLocation, roomId, messageId), continuation);
    }

    /**
     * Binds a nullable Long, the room id and the message id to updatePinnedStatement in its
     * placeholder order, then runs the update in a transaction.
     */
    @Override
    public Object updateLastEdited(String roomId, String messageId, Long lastEdited, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the try blocks, and the outer finally
                // releases it only after the transaction has ended.
                SupportSQLiteStatement statement = QaMessageDao.this.updatePinnedStatement.acquire();
                if (lastEdited == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, lastEdited);
                }
                String str = roomId;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                String str2 = messageId;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str2);
                }
                try {
                    QaMessageDao.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        QaMessageDao.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        QaMessageDao.this.database.endTransaction();
                    }
                } finally {
                    QaMessageDao.this.updatePinnedStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Runs SetVerifiedCallable, which sets _verified to the given flag and _read_time to 0 for
     * message str_2 in room str.
     */
    @Override
    public Object deleteMessages(String str, String str_2, boolean verified, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new SetVerifiedCallable(this, verified, str, str_2), continuation);
    }

}
