/*
 * Inflates fragment_whiteboard using the parent's layout params, without attaching it, and binds
 * the result to FragmentWhiteboardBinding. Attaching the view is left to the caller.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentWhiteboardBinding
import com.brilaro.students.R

object WhiteboardBindingInflater : (LayoutInflater, ViewGroup) -> FragmentWhiteboardBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): FragmentWhiteboardBinding {
        return FragmentWhiteboardBinding.bind(
            layoutInflater.inflate(R.layout.fragment_whiteboard, parent, false)
        )
    }
}
