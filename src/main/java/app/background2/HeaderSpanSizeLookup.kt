/*
 * Tells the grid how many spans each row takes, looking the row up in the adapter's list.
 */
package app.background2

import androidx.recyclerview.widget.GridLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
class HeaderSpanSizeLookup(
    private val items: ListDelegationAdapter<List<BackgroundItem>>
) : GridLayoutManager.SpanSizeLookup() {
    // Headers take two spans, every other item one
    override fun getSpanSize(position: Int): Int {
        // If the list is null, no lookup runs and the row gets 1. A position outside the list
        // throws.
        return if (items.items?.get(position) is BackgroundItem.HeaderItem) 2 else 1
    }
}
