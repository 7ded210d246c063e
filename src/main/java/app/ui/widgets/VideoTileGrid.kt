/*
 * Keeps the tiles of a SixGridLayout in step with a participant list, keyed by participant id.
 * Each sync hides every child and keeps the tile of a participant still present. A newcomer gets a
 * departed participant's tile or a newly inflated one, and tiles left over are released and
 * removed. Only tiles bound in this pass are shown. Binding copies the grid's flags onto the tile,
 * attaches its video sink and sets the table labels. The other public methods are aliases.
 */
package app.ui.widgets

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.chat.ui.ParticipantClickHandler
import app.log.Logger2
import app.media2.RoomMediaController
import app.members.UiParticipant
import app.ui.animation.SeatControlPresenter
import app.ui.animation.toDisplayState
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.LayoutTablemateBinding
import com.brilaro.student.views.SixGridLayout
import com.brilaro.students.R
import media.sink.EglContextHolder

class VideoTileGrid(private val container: SixGridLayout) {
    private val inflater = LayoutInflater.from(container.context)
    /**
     * Maps each participant id to the tile bound to it in the last sync; only these tiles are
     * shown after a sync and released by releaseTiles.
     */
    private val bindings = HashMap<String, LayoutTablemateBinding>()

    /**
     * These flags are read only while binding, so a change reaches a tile at the next sync.
     */
    var isInstructor: Boolean = false
    var showTag: Boolean = true
    var showWelviMex = true
    var disableVideoWhenWelviMex = false
    var viewMode: ViewMode = ViewMode.None

    fun syncParticipants(
        videoSinkRepository: RoomMediaController,
        eglContextFactory: EglContextHolder,
        participants: Collection<UiParticipant>,
        canControlMedia: Boolean,
        mediaController: SeatControlPresenter?,
        onPrimaryAction: ((UiParticipant) -> Unit)? = null,
        onSecondaryAction: ((UiParticipant) -> Unit)? = null
    ) {
        Logger2.d("VideoTileGrid") { participants.joinToString() }
        // Snapshots the map in insertion order and empties the live map so it holds only this
        // pass's participants. Whatever stays in the snapshot afterwards is released.
        val oldBindings = LinkedHashMap<String, LayoutTablemateBinding>().also { it.putAll(bindings) }
        bindings.clear()
        // Incoming ids, used to pick out snapshot tiles whose participant left.
        val keyMap = participants.map { it.participant.id }

        // Hides every child first; the final loop shows only tiles bound in this pass.
        for (i in 0 until container.childCount) {
            container.getChildAt(i).visibility = View.GONE
        }

        // Example: tiles for A and B with the list [B, C]. B keeps its tile, C takes A's tile, and
        // nothing is inflated or released.
        participants.forEachIndexed { index, participant ->
            val binding = oldBindings.remove(participant.participant.id)
            if (binding != null) {
                bindParticipantTile(videoSinkRepository, eglContextFactory, index, participant, canControlMedia, mediaController, binding, onPrimaryAction, onSecondaryAction)
            } else {
                // Reuse a tile whose participant left, otherwise inflate a new one
                val k = oldBindings.keys.firstOrNull { it !in keyMap }
                val b = if (k != null) {
                    oldBindings.remove(k)
                } else {
                    // Inflated without a parent and appended to the container; binding overwrites
                    // the tag.
                    LayoutTablemateBinding.bind(inflater.inflate(R.layout.layout_tablemate, null, false)).also {
                        it.root.tag = index
                        container.addView(it.root)
                    }
                }
                // remove returns a nullable type, but k was just read from the snapshot's keys, so
                // a binding is found.
                if (b != null) {
                    bindParticipantTile(videoSinkRepository, eglContextFactory, index, participant, canControlMedia, mediaController, b, onPrimaryAction, onSecondaryAction)
                }
            }
        }

        // Leftovers are tiles of departed participants that were not reused. E.g. tiles A, B and C
        // with the list [B] release A and C.
        oldBindings.forEach {
            it.value.holder.release()
            container.removeView(it.value.root)
        }

        bindings.forEach {
            it.value.root.visibility = View.VISIBLE
        }

        container.requestLayout()
    }

    private fun bindParticipantTile(
        videoSinkRepository: RoomMediaController,
        eglContextFactory: EglContextHolder,
        index: Int,
        participant: UiParticipant,
        canControlMedia: Boolean,
        mediaController: SeatControlPresenter?,
        tileBinding: LayoutTablemateBinding,
        onPrimaryAction: ((UiParticipant) -> Unit)?,
        onSecondaryAction: ((UiParticipant) -> Unit)?
    ) {
        // This entry is what makes the tile visible at the end of the sync.
        bindings[participant.participant.id] = tileBinding
        val tile = tileBinding.holder
        // Set only when both actions are given; otherwise a reused tile keeps its existing
        // listener.
        if (onPrimaryAction != null && onSecondaryAction != null) {
            tile.setThrottledClickListener(ParticipantClickHandler(1, participant, onPrimaryAction, onSecondaryAction))
        }
        tile.setTaAsInstructor(isInstructor)
        tile.setShowTag(showTag)
        tile.setDisableVideoWhenWelviMex(disableVideoWhenWelviMex)
        tile.setCanControlMedia(canControlMedia)
        // A null controller leaves the tile's earlier controller in place.
        mediaController?.let(tile::setMediaController)
        tile.bindSink(videoSinkRepository, eglContextFactory, participant.toDisplayState())
        // Records the tile's position in the participant list.
        tileBinding.root.tag = index

        val meetingTable = participant.extraInfo
        val observedThisTableOnly = meetingTable != null &&
                (meetingTable.observing || meetingTable.meetingTable != null) && !meetingTable.atMyTable

        val observedTable = meetingTable?.meetingTable
        val observing = tileBinding.observing
        // A meeting table while not observing shows the at-table text, visible only away from my
        // table. Otherwise observing away from my table shows the observing text, and any other
        // case hides the label.
        if (observedTable != null && meetingTable != null && !meetingTable.observing) {
            observing.isVisible = !meetingTable.atMyTable
            observing.text = container.context.getString(R.string.instructor_at, observedTable.vtgName)
        } else {
            if (observedThisTableOnly) {
                observing.isVisible = true
                observing.text = container.context.getString(R.string.instructor_observing_tables)
            } else {
                observing.isGone = true
            }
        }

        val atTable = tileBinding.atTable
        // Shown only when atMyTable is true; missing extra info hides it.
        atTable.isVisible = meetingTable?.atMyTable == true
        // None hides both labels whatever was set above. Captions pins the badge top-end and
        // VideoFS bottom-end, with FrameLayout parameters assumed.
        when (viewMode) {
            ViewMode.None -> {
                atTable.isGone = true
                observing.isGone = true
            }
            ViewMode.Captions -> {
                val l = atTable.layoutParams as FrameLayout.LayoutParams
                l.gravity = Gravity.END or Gravity.TOP
                atTable.layoutParams = l
            }
            ViewMode.VideoFS -> {
                val l = atTable.layoutParams as FrameLayout.LayoutParams
                l.gravity = Gravity.END or Gravity.BOTTOM
                atTable.layoutParams = l
            }
        }

        val welviMex = tileBinding.welviMex
        // Shown only for a WelviMex participant with no presence info while showWelviMex is on.
        welviMex.isVisible = participant.isWelviMex && participant.presenceInfo == null && showWelviMex
    }

    fun releaseTiles() {
        logDebugState()

        // The views stay attached, so the next sync has no tiles to reuse and inflates new ones.
        for ((_, b) in bindings) {
            b.holder.release()
        }

        bindings.clear()
    }

    /**
     * The tablemates page's layout flags (TableMatesBinder). This grid lays out just the tiles it
     * is given, so they change nothing here yet.
     */
    var showSpeaker = true
    var showEmptySlots = false
    var showPaging = true

    /** [syncParticipants] under the name the tablemates page calls; null seat controls leave the tiles' own. */
    fun bindParticipants(
        videoSinkRepository: RoomMediaController,
        eglContextFactory: EglContextHolder,
        participants: Collection<UiParticipant>,
        canControlMedia: Boolean,
        mediaController: SeatControlPresenter?,
        onPrimaryAction: ((UiParticipant) -> Unit)?,
        onSecondaryAction: ((UiParticipant) -> Unit)?,
    ) = syncParticipants(videoSinkRepository, eglContextFactory, participants, canControlMedia, mediaController, onPrimaryAction, onSecondaryAction)

    /** [syncParticipants] under the name the gallery page (TablematesBinder2) calls, with no tap actions. */
    fun updateParticipants(
        videoSinkRepository: RoomMediaController,
        eglContextFactory: EglContextHolder,
        participants: Collection<UiParticipant>,
        canControlMedia: Boolean,
        mediaController: SeatControlPresenter?,
    ) = syncParticipants(videoSinkRepository, eglContextFactory, participants, canControlMedia, mediaController)

    /** [releaseTiles], as the pages' detach actions call it. */
    fun release() = releaseTiles()

    companion object {
        // Writes an empty verbose line under the grid's tag.
        fun logDebugState() {
            Logger2.v("VideoTileGrid", "")
        }

        /** [logDebugState] under the name the tablemates page calls it before binding. */
        fun prepare() = logDebugState()
    }
}
