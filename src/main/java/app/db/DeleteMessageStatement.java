package app.db;

import app.dispatch.ChatAudienceItem;
import app.dispatch.CollectionDao;

/**
 * Parameters in order: room, then message id; removes at most the matching row.
 */
public final class DeleteMessageStatement extends ChatAudienceItem {
    public DeleteMessageStatement(CollectionDao __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "delete from qa_messages where _roomId=? and id=?";
    }
}
