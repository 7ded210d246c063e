/*
 * Inflates the YouTube module layout and binds it; passing the parent with attachToRoot false
 * applies the parent's layout params without adding the view, which leaves attaching to the
 * caller.
 */
package app.playback.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentPlaybackPageModuleYoutubeBinding
import com.brilaro.students.R

object YoutubeBindingInflater: (LayoutInflater, ViewGroup) -> FragmentPlaybackPageModuleYoutubeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        FragmentPlaybackPageModuleYoutubeBinding.bind(
            inflater.inflate(
                R.layout.fragment_playback_page_module_youtube,
                parent,
                false
            )
        )
}
