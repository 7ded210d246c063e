/*
 * Tells the async list differ when two module entries match, comparing the module and the current
 * flag.
 */
package app.material.modules

import androidx.recyclerview.widget.DiffUtil

class ModuleDiffCallback : DiffUtil.ItemCallback<UiModuleListEntry>() {
    override fun areItemsTheSame(
        oldItem: UiModuleListEntry,
        newItem: UiModuleListEntry,
    ): Boolean {
        // Any change to an entry makes it a different item.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: UiModuleListEntry,
        newItem: UiModuleListEntry,
    ): Boolean {
        return oldItem == newItem
    }
}
