package app.playback

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope playback-room work runs in (the injection code hands a ContextScope). */
typealias PlaybackScope = CoroutineScope

/** ModulesListViewModel's name for the holder the injection code passes it. */
typealias ChatRepository = playback.RepositoryHolder<app.playback.repository.PlaybackModulesRepository>
