/*
 * Recycler adapter that diffs each submitted entry list in the background with the given callback
 * and renders items through the supplied delegates.
 */
package app.material.modules

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ModuleListAdapter(
    diffUtilItemCallback: DiffUtil.ItemCallback<UiModuleListEntry>,
    delegate: Array<AdapterDelegate<List<UiModuleListEntry>>>,
) : AsyncListDifferDelegationAdapter<UiModuleListEntry>(
        diffUtilItemCallback,
        *delegate,
    )
