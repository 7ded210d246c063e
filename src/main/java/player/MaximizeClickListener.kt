/*
 * Routes a maximize tap to the playback view model. Kind 4 calls onControlsClicked, and every
 * other kind, not only 6, calls onButtonClicked.
 */
package player

import android.view.View
import com.brilaro.student.screens.playback.PlaybackFragment

/**
 * The playback room's maximize buttons (the controls' one, [kind] 4, and the simple one shown over
 * pages without controls, 6): the pages fill the screen, or leave it.
 */
class MaximizeClickListener(private val fragment: PlaybackFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 4) fragment.playbackViewModel.onControlsClicked() else fragment.playbackViewModel.onButtonClicked()
    }
}
