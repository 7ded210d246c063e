package app.db;

import app.dispatch.ChatAudienceItem;
import app.dispatch.CollectionDao;

/**
 * Parameters in order: verified flag, room, message id; the read time is cleared.
 */
public final class UpdateVerifiedStatement extends ChatAudienceItem{
    public UpdateVerifiedStatement(CollectionDao __db) {
        super(__db);
    }

    public String createQuery() {
        return "update qa_messages set _verified=?,_read_time=0 where _roomId=? and id=? ";
    }
}
