/*
 * Spaces list rows evenly through a RecyclerView decoration, which is also exported as
 * SpacingDecoration.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space around each row of a list: [horizontal] on the sides, [vertical] above and below. */
class SpaceItemDecoration(private val vertical: Int, private val horizontal: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The vertical space is halved above and below, so two neighbouring rows add up to one
        // full gap. An odd value loses its remainder: 9 gives 4 and 4.
        outRect.set(horizontal, vertical / 2, horizontal, vertical / 2)
    }
}

typealias SpacingDecoration = SpaceItemDecoration
