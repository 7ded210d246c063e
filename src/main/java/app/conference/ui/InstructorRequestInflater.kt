/*
 * Inflates view_instructor_request into the given parent without attaching it (attachToRoot
 * false), so the caller adds the view, and returns it wrapped in ViewInstructorRequestBinding.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.brilaro.student.databinding.ViewInstructorRequestBinding
import com.brilaro.students.R

object InstructorRequestInflater : (LayoutInflater,ViewGroup)->ViewBinding {
    override fun invoke(a: LayoutInflater, b: ViewGroup): ViewBinding {
        return ViewInstructorRequestBinding.bind(
            a.inflate(R.layout.view_instructor_request, b, false)
        )
    }
}
