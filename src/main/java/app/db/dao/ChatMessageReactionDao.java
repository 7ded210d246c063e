package app.db.dao;

import java.util.concurrent.Callable;

import app.dispatch.c0_2;
import app.dispatch.h_2;
import app.dispatch.v_2;
import kotlin.Unit;
import app.db.query.f_2;
import coroutine.core.d_2;

/**
 * Writes and deletes rows of chat_message_reactions. Every write runs between database.b() and
 * database.i(), and database.m() is reached only after the statement or batch has finished without
 * throwing.
 */
public final class ChatMessageReactionDao extends MessageQueryDao {
    public final v_2 database;
    public final ReactionInsertAdapter insertAdapter;
    public final DeleteReactionStatement deleteReactionStatement;
    public final DeleteMessageReactionsStatement deleteByMessageStatement;
    
    @Override
    public Object deleteReaction(final String messageId, final String reactionId, final d_2<? super Unit> continuation) {
        return androidx.lifecycle.n_2.j(database, (Callable)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The compiled statement comes from the shared holder and goes back through d() in
                // the outer finally, so later calls can take it again.
                final c0_2 sharedStatement = ChatMessageReactionDao.this.deleteReactionStatement;
                final v_2 db = ChatMessageReactionDao.this.database;
                final f_2 statement = sharedStatement.a();
                final String s = messageId;
                // A null id binds SQL NULL. "message_id = NULL" is never true in SQL, so a null id
                // deletes nothing.
                if (s == null) {
                    statement.g0(1);
                }
                else {
                    statement.o(1, s);
                }
                final String s2 = reactionId;
                if (s2 == null) {
                    statement.g0(2);
                }
                else {
                    statement.o(2, s2);
                }
                try {
                    // Order matters: b() opens, r() executes, m() marks success, i() closes. If
                    // r() throws, m() is skipped, so the delete is never marked successful.
                    db.b();
                    try {
                        statement.r();
                        db.m();
                        return Unit.INSTANCE;
                    }
                    finally {
                        db.i();
                    }
                }
                finally {
                    sharedStatement.d(statement);
                }
            }
        }, (d_2)continuation);
    }
    
    @Override
    public Object deleteMessageReactions(final String messageId, final d_2<? super Unit> continuation) {
        return androidx.lifecycle.n_2.j(database, (Callable)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final c0_2 sharedStatement = ChatMessageReactionDao.this.deleteByMessageStatement;
                final v_2 db = ChatMessageReactionDao.this.database;
                final f_2 statement = sharedStatement.a();
                final String s = messageId;
                // A null messageId binds NULL and matches no row, so nothing is deleted.
                if (s == null) {
                    statement.g0(1);
                }
                else {
                    statement.o(1, s);
                }
                try {
                    db.b();
                    try {
                        statement.r();
                        db.m();
                        return Unit.INSTANCE;
                    }
                    finally {
                        db.i();
                    }
                }
                finally {
                    sharedStatement.d(statement);
                }
            }
        }, (d_2)continuation);
    }
    
    @Override
    public Object insertReactions(final MessageChild[] array, final d_2<? super Unit> continuation) {
        return androidx.lifecycle.n_2.j(database, (Callable)new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole array is inserted inside one transaction. A row that throws skips m(),
                // so the batch is not marked successful.
                ChatMessageReactionDao.this.database.b();
                try {
                    ChatMessageReactionDao.this.insertAdapter.f(array);
                    ChatMessageReactionDao.this.database.m();
                    return Unit.INSTANCE;
                }
                finally {
                    ChatMessageReactionDao.this.database.i();
                }
            }
        }, (d_2)continuation);
    }
    
    public ChatMessageReactionDao(final v_2 database) {
        this.database = database;
        this.insertAdapter = new ReactionInsertAdapter(database);
        this.deleteReactionStatement = new DeleteReactionStatement(database);
        this.deleteByMessageStatement = new DeleteMessageReactionsStatement(database);
        new DeleteAllReactionsStatement(database);
    }
    
    public static final class ReactionInsertAdapter extends h_2
    {
        @Override
        public final String c() {
            // nullif(?, 0) turns an id of 0 into NULL before insert. With OR ABORT, a constraint
            // conflict aborts the statement and throws instead of skipping the row.
            return "INSERT OR ABORT INTO `chat_message_reactions` (`id`,`message_id`,`reactionId`,`userName`) VALUES (nullif(?, 0),?,?,?)";
        }
        
        @Override
        public final void e(final f_2 sqliteStatement, final Object o) {
            final MessageChild messageChild = (MessageChild) o;
            // Bind positions 1 to 4 follow the column order in c(). The id is always bound as a
            // number, while the other fields bind NULL when they are null.
            sqliteStatement.H(1, messageChild.id);
            if (messageChild.message == null) {
                sqliteStatement.g0(2);
            }
            else {
                sqliteStatement.o(2, messageChild.message);
            }
            if (messageChild.reaction == null) {
                sqliteStatement.g0(3);
            }
            else {
                sqliteStatement.o(3, messageChild.reaction);
            }
            if (messageChild.userName == null) {
                sqliteStatement.g0(4);
            }
            else {
                sqliteStatement.o(4, messageChild.userName);
            }
        }
        
        public ReactionInsertAdapter(final v_2 databaseBuilder) {
            super(databaseBuilder);
        }
    }
    
    public static final class DeleteReactionStatement extends c0_2
    {
        @Override
        public final String c() {
            // Both message_id and reactionId must match, so only that one reaction of that message
            // is removed.
            return "delete from chat_message_reactions where message_id=? and reactionId=?";
        }
        
        public DeleteReactionStatement(final v_2 databaseBuilder) {
            super(databaseBuilder);
        }
    }
    
    public static final class DeleteMessageReactionsStatement extends c0_2
    {
        @Override
        public final String c() {
            return "delete from chat_message_reactions where message_id=?";
        }
        
        public DeleteMessageReactionsStatement(final v_2 databaseBuilder) {
            super(databaseBuilder);
        }
    }
    
    public static final class DeleteAllReactionsStatement extends c0_2
    {
        @Override
        public final String c() {
            return "delete from chat_message_reactions";
        }
        
        public DeleteAllReactionsStatement(final v_2 databaseBuilder) {
            super(databaseBuilder);
        }
    }
}
