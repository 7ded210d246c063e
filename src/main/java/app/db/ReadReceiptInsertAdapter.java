package app.db;

import app.dispatch.h_2;
import app.dispatch.v_2;

/**
 * Binds ReadDb rows to the qa_read insert.
 */
public final class ReadReceiptInsertAdapter extends h_2 {
    public ReadReceiptInsertAdapter(v_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // OR IGNORE skips a row that conflicts with an existing one instead of failing the whole
        // batch.
        return "INSERT OR IGNORE INTO `qa_read` (`message_id`,`_read_at`) VALUES (?,?)";
    }

    @Override
    public final void e(t4.f_2 statement, Object obj) {
        ReadDb readDb = (ReadDb) obj;
        String str = readDb.id;
        // A null id takes the g0 path; readTime is a primitive and is bound directly.
        if (str == null) {
            statement.g0(1);
        } else {
            statement.o(1, str);
        }
        statement.H(2, readDb.readTime);
    }
}
