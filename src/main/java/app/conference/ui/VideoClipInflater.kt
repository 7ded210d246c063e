/*
 * Inflates the video clip layout without attaching it to the parent and binds it as
 * FragmentVideoClipBinding. Before returning, it logs the new binding through describe at verbose
 * level, when Logger2.level is 2 or lower and the message is not null. Inflation and return happen
 * whether or not logging runs.
 */
package app.conference.ui

import app.log.Logger2
import app.log.describe
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentVideoClipBinding
import com.brilaro.students.R

class VideoClipInflater : (LayoutInflater, ViewGroup) -> FragmentVideoClipBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FragmentVideoClipBinding {
        val binding = FragmentVideoClipBinding.bind(
            inflater.inflate(R.layout.fragment_video_clip, parent, false)
        )
        if (Logger2.level <= 2) {
            val logger = Logger2.target()
            val message = Logger2.format(logger.method, "onViewInflated " + describe(binding))
            if (message != null) {
                Logger2.v(logger.tag, message)
            }
        }
        return binding
    }
}
