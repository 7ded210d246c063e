package app.db;

import app.dispatch.ChatAudienceItem;
import app.dispatch.CollectionDao;

/**
 * Parameters in order: pinned value, room, message id; the read time is cleared.
 */
public final class UpdatePinnedStatement extends ChatAudienceItem{
    public UpdatePinnedStatement(CollectionDao __db) {
        super(__db);
    }

    public String createQuery() {
        return "update qa_messages set _pinned=?,_read_time=0 where _roomId=? and id=? ";
    }
}
