/*
 * Inflates the playback video layout into a binding without attaching it to the parent; the parent
 * is passed only so that its layout params apply to the root.
 */
package app.playback.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentPlaybackVideoBinding
import com.brilaro.students.R

internal object PlaybackVideoBindingInflater : (LayoutInflater, ViewGroup) -> FragmentPlaybackVideoBinding {

    override operator fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): FragmentPlaybackVideoBinding {
        return FragmentPlaybackVideoBinding.bind(
            layoutInflater.inflate(R.layout.fragment_playback_video, parent, false)
        )
    }
}
