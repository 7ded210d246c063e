/*
 * Handles a task-row click by launching the repository's module selection in the view model's
 * coroutine scope, then restarting the fragment. The restart runs as soon as launch returns, not
 * after the selection finishes.
 */
package app.material.modules

import playback.PlaybackModule2
import app.playback2.PlaybackAssignmentContent
import com.brilaro.student.screens.material.ModulesListFragment
import kotlinx.coroutines.launch

class ModuleSelectHandler(val fragment: ModulesListFragment) : (PlaybackModule2, PlaybackAssignmentContent) -> Unit {
    override fun invoke(
        module: PlaybackModule2,
        content: PlaybackAssignmentContent,
    ) {
        with(fragment) {
            viewModel.apply {
                scope.launch {
                    userSession.repository.selectModule(module, content)
                }
            }
            restartFragment()
        }
    }
}
