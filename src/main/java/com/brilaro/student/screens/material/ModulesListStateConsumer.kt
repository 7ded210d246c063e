/*
 * Applies each state to the fragment. The progress view is visible only while loading. On success
 * the modules are wrapped and submitted to the adapter, and an error leaves the list unchanged.
 */
package com.brilaro.student.screens.material

import androidx.core.view.isVisible
import moduleslist.ModuleAdapter
import moduleslist.ModuleListItem

class ModulesListStateConsumer(
    private val fragment: ModulesListFragment,
    private val adapter: ModuleAdapter,
) : (ModulesListState) -> Unit {
    override fun invoke(state: ModulesListState) {
        when (state) {
            is ModulesListState.LoadingState -> {
                fragment.binding.progress.isVisible = true
            }
            is ModulesListState.Success -> {
                fragment.binding.progress.isVisible = false
                adapter.submitList(state.list.map {
                    // An item is flagged when its assignment id equals the current module's; with
                    // no current module the left side is null.
                    ModuleListItem(it, state.current?.assignment?.id == it.assignment.id)
                })
            }
            is ModulesListState.ErrorState -> {
                fragment.binding.progress.isVisible = false
            }
        }
    }

}
