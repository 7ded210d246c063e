/*
 * Insets every chat notification row from the list's sides by the two fixed amounts.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the chat notification banners off the screen's left and right edges.
 */
class ChatNotificationsDecorator(
    private val leftInset: Int,
    private val rightInset: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * Runs for every row, whatever its position. RecyclerView zeroes outRect before this call, so
     * top and bottom stay 0.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = leftInset
        outRect.right = rightInset
    }
}
