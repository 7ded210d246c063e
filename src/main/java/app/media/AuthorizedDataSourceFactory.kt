/*
 * Each createDataSource builds fresh factories, so no HTTP factory is shared between players. The
 * cache source serves from the repository's cache and fetches from the header-carrying HTTP source
 * on a miss.
 */
package app.media

import android.annotation.SuppressLint
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource

/**
 * The data sources of VideoSourceRepositoryImpl's HLS players: HTTP requests carry the school's
 * session headers (cookie, CSRF token) as they are when the source is made, and what is read goes
 * through the repository's video cache.
 */
@SuppressLint("UnsafeOptInUsageError")
class AuthorizedDataSourceFactory(private val repository: VideoSourceRepositoryImpl) : DataSource.Factory {
    override fun createDataSource(): DataSource {
        // DefaultHttpDataSource sends these properties on every request it makes.
        val upstream = DefaultHttpDataSource.Factory()
            .setDefaultRequestProperties(repository.authorizationHeadersRepository.getHeaders())
        return CacheDataSource.Factory()
            .setCache(repository.cache)
            .setUpstreamDataSourceFactory(upstream)
            .createDataSource()
    }
}
