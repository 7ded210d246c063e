package app.db.dao;

import java.util.concurrent.Callable;

import app.dispatch.h_2;
import app.dispatch.v_2;
import kotlin.Unit;
import app.db.query.f_2;
import coroutine.core.d_2;

/**
 * Stores read markers in chat_read, one row per message_id.
 */
public final class ChatReadDao extends ConversationReadDao {
    public final v_2 database;
    public final ChatReadInsertAdapter insertAdapter;
    
    @Override
    public Object insertReads(final ConversationReadEntity[] array, final d_2<? super Unit> continuation) {
        return androidx.lifecycle.n_2.j(database, (Callable)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All rows are inserted in one transaction, and m() is reached only if every row
                // was written without throwing.
                ChatReadDao.this.database.b();
                try {
                    ChatReadDao.this.insertAdapter.f(array);
                    ChatReadDao.this.database.m();
                    return Unit.INSTANCE;
                }
                finally {
                    ChatReadDao.this.database.i();
                }
            }
        }, (d_2)continuation);
    }
    
    public ChatReadDao(final v_2 database) {
        this.database = database;
        this.insertAdapter = new ChatReadInsertAdapter(database);
    }
    
    public static final class ChatReadInsertAdapter extends h_2
    {
        @Override
        public final String c() {
            // OR IGNORE skips a row that hits a constraint conflict. The existing row, and its
            // _read_at, is kept, and no error is raised.
            return "INSERT OR IGNORE INTO `chat_read` (`message_id`,`_read_at`) VALUES (?,?)";
        }
        
        @Override
        public final void e(final f_2 sqliteStatement, final Object o) {
            final ConversationReadEntity conversationReadEntity = (ConversationReadEntity) o;
            // A null id binds NULL. readTime is always bound as a number.
            if (conversationReadEntity.id == null) {
                sqliteStatement.g0(1);
            }
            else {
                sqliteStatement.o(1, conversationReadEntity.id);
            }
            sqliteStatement.H(2, conversationReadEntity.readTime);
        }
        
        public ChatReadInsertAdapter(final v_2 databaseBuilder) {
            super(databaseBuilder);
        }
    }
}
