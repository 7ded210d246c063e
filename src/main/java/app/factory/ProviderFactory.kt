/*
 * Builds a ServerConnectionRepository for a URL around a ServerRangeSegment made from the held
 * headers repository and log supplier.
 */
package app.factory

import app.download.ServerConnectionFactory
import app.download.ServerConnectionRepository
import app.log.LogSink
import auth.AuthorizationHeadersRepository
import supplier.LogSupplier

class ProviderFactory(
    val client: AuthorizationHeadersRepository,
    val repository: LogSupplier<LogSink>,
) : ServerConnectionFactory {

    override fun create(url: String): ServerConnectionRepository {
        // Each call makes a new segment and repository; nothing is cached between URLs.
        return ServerConnectionRepository(ServerRangeSegment(client, repository, url))
    }
}
