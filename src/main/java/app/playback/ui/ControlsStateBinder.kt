/*
 * Applies a ControlsState to the playback fragment's recording control. It shows the current
 * recording's name, or a none-selected string, and sets a new throttled click listener built from
 * the state on each call.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackFragment
import com.brilaro.students.R
import app.ui.util.setEnabledWithAlpha
import app.ui.util.setThrottledClickListener

class ControlsStateBinder(val fragment: PlaybackFragment)
  : (ControlsState) -> Unit {
  override fun invoke(state: ControlsState) {
    with(fragment) {
      val restManager = requireActivity().supportFragmentManager
      with(binding.playbackControls) controls@{
        with(this.binding.recording) {
          text = state.current?.recordingName ?: resources.getString(R.string.none_selected)
          // An empty recording list disables the control even when state.enabled is true.
          setEnabledWithAlpha(state.enabled && !state.list.isEmpty())
          setThrottledClickListener(
              RecordingOptionsClickListener(
                  this@controls,
                  state, restManager))
        }
      }
    }
  }

}
