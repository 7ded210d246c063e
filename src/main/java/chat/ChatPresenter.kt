package chat

/** The unread-count formatter ("9+" above nine) the playback screen's badges are shown with. */
typealias ChatPresenter = app.chat.ui.ChatBadgeFormatter
