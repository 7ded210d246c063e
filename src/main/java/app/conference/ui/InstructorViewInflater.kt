package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.LayoutInstructorBinding
import com.brilaro.students.R

/**
 * Inflates the instructor layout without attaching to parent and returns its binding.
 */
object InstructorViewInflater : Function2<LayoutInflater, ViewGroup, Any> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any {
        return LayoutInstructorBinding.bind(inflater.inflate(R.layout.layout_instructor, parent, false))
    }

}

/** The instructor list's inflater provider: the parent's inflater. */
internal typealias InstructorLayoutInflaterProvider = ViewBindingFactory

/** The instructor tile's binding inflater. */
typealias InstructorBindingInflater = InstructorViewInflater
