/*
 * Keeps the furthest fully visible list position in the fragment's selectedPosition. It hides the
 * hasNew indicator once the user reaches that point.
 */
package app.chat.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.student.screens.chat.ChatFragment
import kotlin.math.max

class ChatScrollListener(
    private val fragment: ChatFragment,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Remember the furthest position reached so far.
        fragment.selectedPosition = max(layoutManager.findLastCompletelyVisibleItemPosition(), fragment.selectedPosition)
        // This holds whenever the current position is the new maximum. For example, max(12, 10) =
        // 12 hides the indicator, while scrolling back to 8 keeps 12 and leaves the indicator
        // alone.
        if ((fragment.selectedPosition == layoutManager.findLastCompletelyVisibleItemPosition())) {
            fragment.binding.hasNew.isVisible = false
        }
    }
}
