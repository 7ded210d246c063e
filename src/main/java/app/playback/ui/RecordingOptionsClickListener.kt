/*
 * When the controls' recording button is clicked, opens the options list of the room's recordings.
 * Each row carries the recording object itself, with its name and start date as labels.
 */
package app.playback.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import com.brilaro.student.screens.playback.OptionsFragment
import com.brilaro.student.screens.playback.PlaybackControlsView
import com.brilaro.students.R
import org.joda.time.format.DateTimeFormat

/** What ControlsStateBinder binds the controls from: the room's recordings, the current one, and whether this user may pick. */
typealias ControlsState = PlaybackRecordingsListUi

/**
 * The controls' recording button (PlaybackActionClickListener's playback case): lists the room's
 * recordings (name, start date) in the options list, over the screen and on the back stack, so
 * Back closes it.
 */
class RecordingOptionsClickListener(
    private val controls: PlaybackControlsView,
    private val state: PlaybackRecordingsListUi,
    private val fragmentManager: FragmentManager,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val title = controls.resources.getString(R.string.playing_recording)
        // A missing name becomes an empty label, and a missing start time gives a null date line.
        val items = ArrayList(state.list.map { recording ->
            OptionItem(
                recording,
                recording.recordingName ?: "",
                recording.startedAt?.let { DateTimeFormat.forPattern("YYYY-MM-dd").print(it) },
            )
        })
        // Each click adds a new fragment under the tag "options" to the container, without
        // removing one that is already there.
        fragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, OptionsFragment.newInstance(title, items), "options")
            .addToBackStack("options")
            .commit()
    }
}
