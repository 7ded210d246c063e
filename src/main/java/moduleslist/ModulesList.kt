/*
 * Re-exports the self-paced modules list's adapter, row entry, diff callback, action and
 * delegate-factory types from app.material.modules under local names. It also adds a factory that
 * packs separate row delegates into the array ModuleListAdapter is built with. The row predicate
 * is one shared instance for every caller.
 */
package moduleslist

import app.material.modules.ModuleDiffCallback as ModuleEntryDiffCallback
import app.material.modules.ModuleEntryPredicate
import app.material.modules.ModuleListAdapter
import app.material.modules.ParentViewInflater
import app.material.modules.UiModuleListEntry
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.recyclerview.widget.DiffUtil

// The self-paced modules list's parts (app/material/modules) under the names ModulesListFragment
// and its state consumer use.

typealias ModuleAdapter = ModuleListAdapter
typealias ModuleListItem = UiModuleListEntry
/**
 * The import renames the app's ModuleDiffCallback so this alias can take the same name without a
 * clash.
 */
typealias ModuleDiffCallback = ModuleEntryDiffCallback
typealias ModuleOpenLambda = app.material.modules.StopModuleAction
typealias ModuleClickLambda = app.material.modules.ModuleSelectHandler
typealias ModuleViewHolderFactory = app.material.modules.ModuleDelegateFactory

/** The adapter over the given row delegates. */
@Suppress("FunctionName")
fun ModuleAdapter(
    diffCallback: DiffUtil.ItemCallback<UiModuleListEntry>,
    vararg delegates: AdapterDelegate<List<UiModuleListEntry>>,
) = ModuleListAdapter(diffCallback, arrayOf(*delegates))

/** Picks the module rows. */
val ModuleItemMatcher = ModuleEntryPredicate()

/** The inflater the rows are inflated with (the parent's). */
val ModuleItemIdProvider = ParentViewInflater
