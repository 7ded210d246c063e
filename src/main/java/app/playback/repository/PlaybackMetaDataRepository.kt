/*
 * Requests a session key, then parses the recording's metadata with that key and wraps the result
 * in PlaybackMetadata.
 */
package app.playback.repository

import app.network.api.SessionApi
import app.playback.parsers.MetadataParser
import playback.PlaybackMetadata

class PlaybackMetaDataRepository(
    private val metaDataApi: MetadataParser,
    private val apiRedirectUseCase: SessionApi
) {

    /**
     * Errors from either call reach the caller, and parsing starts only after the key request
     * returns.
     */
    suspend fun load(recordingId: String, sessionId: String, subEntriesCount: Int) : PlaybackMetadata {
        val accessKey = apiRedirectUseCase.requestSessionKey(sessionId)
        return PlaybackMetadata(
            metaDataApi.parseMetadata(
                configurationDir = recordingId,
                json = accessKey,
                wsid = subEntriesCount
            )
        )
    }
}
