/*
 * Listens for student playback-host change events and stores the new host's email and name in the
 * playback host repository. execute registers one listener with the class event source, with
 * duplicates not allowed. Each delivered event goes to onHostChanged, which writes only when both
 * fields are present.
 */
package playback.daemons

import app.daemon.DaemonTask
import app.playback.parsers.SimpleJsonParser
import app.playback.repository.PlaybackHostRepository
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import playback.StudentChangePlaybackHostInfoEvent
import playback.StudentChangePlaybackHostInfoType
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
internal class HostChangeDaemon(
    val eventSource: ClassEventsUseCase,
    val hostChangeSource: SimpleJsonParser,
    val repository: PlaybackHostRepository,
) : DaemonTask {

    override fun isEnabled(): Boolean = true

    override suspend fun execute(scope: CoroutineScope) {
        val listener = scope.eventListener(hostChangeSource) { onHostChanged(it as StudentChangePlaybackHostInfoEvent?) }

        eventSource.publishEvents(
            listOf(
                StudentChangePlaybackHostInfoType.STUDENT_CHANGE_PLAYBACK_HOST_INFO.toListener(listener)
            ), allowDuplicate = false
        )
    }

    private suspend fun onHostChanged(event: StudentChangePlaybackHostInfoEvent?){
        val email = event?.host?.email;
        val name = event?.host?.name;

        // An event missing the host, its email or its name leaves the repository unchanged rather
        // than clearing the stored host.
        if(email != null && name != null) {
            repository.update(email, name);
        }
    }
}
