/*
 * Inflates the video fragment layout and wraps it in its view binding.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.brilaro.students.R

object VideoFragmentBinder : Function2<LayoutInflater, ViewGroup, FragmentVideoFragmentBinding> {
    override operator fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): FragmentVideoFragmentBinding {
        // Passing the parent with attachToRoot false gives the root the parent's layout params
        // without adding it, leaving attachment to the caller.
        return FragmentVideoFragmentBinding.bind(
            inflater.inflate(
                R.layout.fragment_video_fragment,
                viewGroup,
                false
            )
        )
    }

}
