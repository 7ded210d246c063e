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
