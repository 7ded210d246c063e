package app.media

interface VideoSourceRepository {
    /**
     * Releases every player that was created
     * and forgets them.
     */
    suspend fun clearSources()

    /**
     * This resets the playback source.
     */
    fun resetSource()
}
