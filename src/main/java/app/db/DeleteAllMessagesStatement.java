package app.db;

import app.dispatch.ChatAudienceItem;
import app.dispatch.CollectionDao;

/**
 * There are no parameters; this empties qa_messages entirely.
 */
public final class DeleteAllMessagesStatement extends ChatAudienceItem {
    public DeleteAllMessagesStatement(CollectionDao __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "delete from qa_messages";
    }
}
