package app.background2

import androidx.recyclerview.widget.GridLayoutManager
import ui.delegate.f_2

/**
 * Width of 2 for headers assumes a two-column grid.
 */
class HeaderSpanSizeLookup(
    private val items: f_2<List<BackgroundItem>>
) : GridLayoutManager.SpanSizeLookup() {
    // Headers take two spans, every other item one
    override fun getSpanSize(position: Int): Int {
        // A null list makes every position count as one span.
        return if (items.e?.get(position) is BackgroundItem.Header) 2 else 1
    }
}
