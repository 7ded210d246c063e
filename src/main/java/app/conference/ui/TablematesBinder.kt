/*
 * Bind handler for the tablemates screen. It re-syncs the video grid on every bind and ignores
 * payloads. It hides paging and shows the empty state when the item has no participants. It then
 * passes the participants to the VideoTileGrid along with the RoomMediaController, the
 * EglContextHolder and the optional listener.
 */
package app.conference.ui

import android.view.View
import app.screen.UiState.UiStudents
import app.log.Logger2
import media.sink.EglContextHolder
import app.media2.RoomMediaController
import app.ui.delegate.dsl.DelegateBindingBuilder
import app.ui.widgets.VideoTileGrid
import com.brilaro.student.app.ui.TablematesListener
import com.brilaro.student.databinding.ViewScreenTablematesBinding
import com.brilaro.students.R

class TablematesBinder(
    private val adapterDelegate: DelegateBindingBuilder<UiStudents, ViewScreenTablematesBinding>,
    private val presenter: VideoTileGrid,
    private val fragmentManager: RoomMediaController,
    private val videoConfig: EglContextHolder,
    private val listener: TablematesListener?,
) : (List<*>) -> Unit {
    override fun invoke(payloads: List<*>) {
        adapterDelegate.binding.pagingControl.visibility = View.GONE
        Logger2.v("bind")
        val binding = adapterDelegate.binding
        // Visible only for zero participants; a single participant is enough to hide it.
        binding.empty.visibility = if (adapterDelegate.item.participants.isEmpty()) View.VISIBLE else View.GONE
        binding.emptyLabel.setText(R.string.no_table_mates)
        binding.emptyText.setText(R.string.no_table_mates_text)

        // Whether the grid takes audio follows canControlMedia on the bound item.
        val isInterestedInAudio = adapterDelegate.item.canControlMedia

        presenter.syncParticipants(
            fragmentManager, videoConfig, adapterDelegate.item.participants, isInterestedInAudio,
            listener,
        )
    }

}
