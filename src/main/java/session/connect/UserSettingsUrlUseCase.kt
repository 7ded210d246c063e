package session.connect

import app.listeners2.ListenerRegistry
import app.playback2.UrlSettings
import feature.state.StateHolder
import session.repositories.SessionSettings

class UserSettingsUrlUseCase private constructor(
    private val repository: Any,
) {

    internal constructor(galleryPagingRepository: StateHolder) : this(repository = galleryPagingRepository)

    constructor(appConfigurationRepository: SessionSettings) : this(repository = appConfigurationRepository)

    /** Holds the media socket's listener registry, for the media events daemon. */
    constructor(mediaListeners: ListenerRegistry) : this(repository = mediaListeners)

    /** The media socket's listener registry; only for an instance built with that constructor. */
    fun mediaListeners(): ListenerRegistry = repository as ListenerRegistry

    /** [getSavedUrl] under the name the class connection repository calls. */
    fun settings(): UrlSettings? = getSavedUrl()

    // The saved url is kept in the app configuration repository.
    fun getSavedUrl(): UrlSettings? {
        // Both methods cast the repository to SessionSettings, so they only work on an instance
        // built with the SessionSettings constructor. Otherwise the cast throws
        // ClassCastException.
        val value = (repository as SessionSettings).settingsUrl.get()
        return value?.let { UrlSettings(it) }
    }

    /**
     * Stores the getOriginOrUrl form, which getSavedUrl later wraps back into UrlSettings.
     */
    fun saveUrl(url: UrlSettings) {
        (repository as SessionSettings).settingsUrl.set(url.originOrUrl)
    }
}
