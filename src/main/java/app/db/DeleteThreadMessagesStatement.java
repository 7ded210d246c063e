package app.db;

import app.dispatch.ChatAudienceItem;
import app.dispatch.CollectionDao;

/**
 * Parameters in order: room, then thread; removes every message of that thread.
 */
public final class DeleteThreadMessagesStatement extends ChatAudienceItem {
    public DeleteThreadMessagesStatement(CollectionDao __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "delete from qa_messages where _roomId=? and _thread=?";
    }
}
