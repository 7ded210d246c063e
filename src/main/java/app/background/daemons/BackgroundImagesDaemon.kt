/*
 * Reruns background image replacement whenever the datasource's base URL or the email changes, as
 * long as the email is non-empty.
 */
package app.background.daemons

import com.shazzle.codegen.daggermodules.AssistedDaemon

import app.daemon.DaemonTask

import session.connect.ConnectionSettings

import auth.UserDataRepository

import replacer.BackgroundReplacer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

@AssistedDaemon(clz = DaemonTask::class)
class BackgroundImagesDaemon(
    private val userDataRepository: UserDataRepository,
    private val backgroundReplacer: BackgroundReplacer,
    private val appSettings: ConnectionSettings
) : DaemonTask {
    override suspend fun execute(scope: CoroutineScope) {
        // Launching lets execute return at once, while collection runs until the given scope is
        // cancelled.
        scope.launch {
            // Only baseUrl changes get through, and null settings are dropped. combine emits only
            // after both flows have emitted once. collectLatest cancels the previous block when a
            // new pair arrives.
            appSettings
                .getDatasource()
                .flow
                .distinctUntilChanged { old, new -> old?.baseUrl == new?.baseUrl }
                .filterNotNull()
                .combine(userDataRepository.getEmail().flow, :: SettingsEmailData)
                .collectLatest {
                    // An empty email skips replacement until a non-empty email arrives.
                    if (it.email.isNotEmpty()) {
                        backgroundReplacer.replace()
                    }
                }
        }
    }

    override fun isEnabled(): Boolean = true
}
