package session.connect

import app.settings.SettingsLoader
import kotlinx.coroutines.CoroutineScope
import usecase.ClassEventsSocketHolder
import usecase.ClassEventsUseCase

/**
 * Load the data of the class
 * @param api The api interface class
 */
class LoadInitialClassSessionDataUseCase(
    val api: ClassEventsSocketHolder,
    private val repository: SettingsLoader,
    private val scope: CoroutineScope,
    private val client: ClassEventsUseCase,
)
