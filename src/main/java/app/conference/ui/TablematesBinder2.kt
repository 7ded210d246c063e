/*
 * Binds one tablemates gallery page to its view holder on each bind call, ignoring the payload
 * list. It fills the empty state, the page counter and the prev/next buttons from holder.item. It
 * then hands the page's participants to the shared VideoTileGrid, together with the media
 * controller, the EglContextHolder, the media-control permission and the optional seat-control
 * presenter. Page changes are not applied here: the buttons only report the requested page index
 * through onPageChanged.
 */
package app.conference.ui

import android.view.View
import app.media2.RoomMediaController
import app.screen.UiState
import app.ui.animation.SeatControlPresenter
import app.ui.widgets.VideoTileGrid
import com.brilaro.student.databinding.ViewScreenTablematesBinding
import com.brilaro.students.R
import app.ui.util.setEnabledWithAlpha
import app.ui.util.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import media.sink.EglContextHolder

/**
 * Binds a page of tablemates: empty state, paging controls and the video tile grid.
 */
class TablematesBinder2(
    private val holder: AdapterDelegateViewBindingViewHolder<UiState.UiGallery, ViewScreenTablematesBinding>,
    private val renderer: VideoTileGrid,
    private val dataSource: RoomMediaController,
    private val imageLoader: EglContextHolder,
    private val clickHandler: SeatControlPresenter?,
    private val onPageChanged: (Int) -> Unit
) : Function1<List<*>, Unit> {

    override fun invoke(items: List<*>) {
        logDebug { "bind" }
        val binding = holder.binding
        binding.pagingControl.visibility = View.VISIBLE
        val item = holder.item
        val hasPrev = item.canGoBack
        val hasNext = item.canGoNext
        // The empty-state block shows only when this page has no participants; the label wording
        // depends on hasInstructor.
        binding.empty.visibility = if (item.participants.isEmpty()) View.VISIBLE else View.GONE
        binding.emptyLabel.setText(
            if (item.hasInstructor) R.string.no_gallery_mates_instructor else R.string.no_gallery_mates
        )
        binding.emptyText.setText(R.string.no_gallery_mates_text)
        // Decides the final visibility of the paging controls: with totalPages 1 (or 0) they are
        // GONE, and with 3 they show.
        binding.pagingControl.visibility = if (item.totalPages <= 1) View.GONE else View.VISIBLE
        // The page index is zero-based but shown one-based, so page 0 of 3 reads "1/3".
        binding.pageValue.text = "${item.page + 1}/${item.totalPages}"
        binding.next.setEnabledWithAlpha(hasNext)
        // Reads holder.item when the click happens, not the item captured above, so after a rebind
        // the step is taken from the page then shown; for example, page 2 asks for 3.
        binding.next.setThrottledClickListener { onPageChanged(holder.item.page + 1) }
        // Mirror of the next button. For example, from page 2 this reports 1.
        binding.prev.setThrottledClickListener { onPageChanged(holder.item.page - 1) }
        binding.prev.setEnabledWithAlpha(hasPrev)
        renderer.disableVideoWhenWelviMex = true
        binding.tips.setActive(true)
        renderer.updateParticipants(
            dataSource,
            imageLoader,
            item.participants,
            item.canControlMedia,
            clickHandler
        )
    }

}
