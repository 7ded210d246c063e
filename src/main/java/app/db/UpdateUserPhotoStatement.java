package app.db;

import app.dispatch.ChatAudienceItem;
import app.dispatch.CollectionDao;

/**
 * Parameters in order: new photo, room, user name.
 */
public final class UpdateUserPhotoStatement extends ChatAudienceItem {
    public UpdateUserPhotoStatement(CollectionDao __db) {
        super(__db);
    }

    public String createQuery() {
        return "update qa_messages set _userPhoto=? where _roomId=? and _userName=?";
    }
}
