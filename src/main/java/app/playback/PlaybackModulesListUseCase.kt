/*
 * Builds the module list with its tasks. Assignments and overall progress are fetched once, then
 * each module's content is loaded and every task id is paired with its content item and progress
 * entry. Any failing repository call ends the whole load as a failed Result.
 */
package app.playback

import app.playback.repository.PlaybackModulesRepository
import kotlinx.coroutines.flow.Flow
import playback.PlaybackModule
import playback.PlaybackModule2
import playback.PlaybackModuleTask

class PlaybackModulesListUseCase(
    private val repository: PlaybackModulesRepository,
) {
    suspend fun load(): Result<List<PlaybackModule2>> {
        return runCatching {
            val assignments = repository.fetchAssignments().getOrThrow()
            val modulesProgress = repository.modulesProgress().getOrThrow()

            assignments.map { module ->
                val contents = repository.moduleContent(module.folderId).getOrThrow()
                // Tasks keep taskList order; an id with no content item is dropped, while a
                // missing progress entry is passed as null.
                module.taskList
                    .map { taskId ->
                        contents.firstOrNull { it.folFileId == taskId } to
                            modulesProgress.firstOrNull { it.folFileId == taskId }
                    }
                    .mapNotNull { (item, progress) ->
                        item?.let { PlaybackModuleTask(progress, it) }
                    }
                    .let {
                        PlaybackModule2(module, it)
                    }
            }
        }
    }

    /** The module content the host has open (null when none), as the repository holds it. */
    fun getCurrentModuleList(): Flow<PlaybackModule?> = repository.currentModule
}
