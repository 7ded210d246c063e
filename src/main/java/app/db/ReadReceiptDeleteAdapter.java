package app.db;

import app.dispatch.c0_2;
import app.dispatch.v_2;

/**
 * Statement that clears every row of qa_read.
 */
public final class ReadReceiptDeleteAdapter extends c0_2 {
    public ReadReceiptDeleteAdapter(v_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // There is no WHERE clause, so this removes all read receipts at once.
        return "delete from qa_read";
    }
}
