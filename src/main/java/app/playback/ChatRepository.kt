package app.playback

import app.playback.repository.PlaybackModulesRepository
import playback.RepositoryHolder

/** ModulesListViewModel's name for the holder the injection code passes it (modules repository inside). */
typealias ChatRepository = RepositoryHolder<PlaybackModulesRepository>
