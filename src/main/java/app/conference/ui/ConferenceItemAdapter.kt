/*
 * Shows a list of UiState pages through the given adapter delegates, diffing each new list off the
 * main thread with the supplied item callback.
 */
package app.conference.ui

import androidx.recyclerview.widget.DiffUtil
import app.screen.UiState
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ConferenceItemAdapter(
    diffCallback: DiffUtil.ItemCallback<UiState>,
    vararg delegates: AdapterDelegate<List<UiState>>,
) : AsyncListDifferDelegationAdapter<UiState>(
    diffCallback,
    *delegates,
) {
    /**
     * The id is the hash of the item's runtime class, so two items of the same UiState subclass
     * get equal ids.
     */
    override fun getItemId(position: Int): Long {
        return items[position]::class.java.hashCode().toLong()
    }

    /** Shows [pages]; [committed] runs once the adapter has applied them. */
    fun submitList(pages: List<UiState>, committed: Runnable) = setItems(pages, committed)
}
