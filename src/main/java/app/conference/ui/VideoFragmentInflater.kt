/*
 * Inflates the video fragment layout with attachToRoot false and binds it as
 * FragmentVideoFragmentBinding. The parent only supplies layout parameters, and the caller
 * attaches the view.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.brilaro.students.R

class VideoFragmentInflater : (LayoutInflater, ViewGroup) -> FragmentVideoFragmentBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FragmentVideoFragmentBinding {
        return FragmentVideoFragmentBinding.bind(
            inflater.inflate(R.layout.fragment_video_fragment, parent, false)
        )
    }
}
