/*
 * Two adapters that let the modules list code use the names progress and submitList on the
 * generated binding and on the adapter.
 */
package com.brilaro.student.screens.material

import app.material.modules.ModuleListAdapter
import app.material.modules.UiModuleListEntry
import com.brilaro.student.databinding.FragmentModulesListBinding

/** The list's loading indicator (R.id.progress), under the name the state consumer reads. */
internal val FragmentModulesListBinding.progress get() = progressBar

/** Shows the given rows (diffed in the background). */
internal fun ModuleListAdapter.submitList(list: List<UiModuleListEntry>) {
    items = list
}
