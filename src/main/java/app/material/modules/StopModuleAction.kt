/*
 * Handles the stop button by launching the repository's stopModule in the view model's scope, then
 * restarting the fragment without waiting for it.
 */
package app.material.modules

import com.brilaro.student.screens.material.ModulesListFragment
import kotlinx.coroutines.launch

class StopModuleAction(val fragment: ModulesListFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            viewModel.apply {
                scope.launch {
                    userSession.repository.stopModule()
                }
            }
            restartFragment()
        }
    }
}
