package app.playback.repository

import app.network.api.SessionApi

/** The recording's metadata document (JSON keyed by timestamp), read from the link the playback entry gives. */
internal suspend fun SessionApi.requestSessionKey(metadataUrl: String): String = getBody(metadataUrl)
