/*
 * RecyclerView adapter for PollOption lists. It diffs updates off the main thread with the given
 * callback and chooses a delegate for each item.
 */
package app.conference.ui

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class ViewModelAdapterDelegate(
    diffCallback: DiffUtil.ItemCallback<PollOption>,
    vararg delegates: AdapterDelegate<List<PollOption>>,
) : AsyncListDifferDelegationAdapter<PollOption>(diffCallback, *delegates)
