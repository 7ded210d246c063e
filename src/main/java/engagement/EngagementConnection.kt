package engagement

import app.download.ServerConnectionRepository
import app.storage.AppPreferences

/**
 * Groups the socket repository with client preferences; the builders read send time from
 * clientConfig.
 */
class EngagementConnection(
    val baseSocketConnector: ServerConnectionRepository,
    val clientConfig: AppPreferences
)

/** [EngagementConnection.baseSocketConnector] under the name the repository uses. */
val EngagementConnection.socketConnector: ServerConnectionRepository get() = baseSocketConnector

/** The send time the engagement builders stamp on each action. */
val AppPreferences.currentTimeMilliseconds: Long get() = currentTimeMillis()
