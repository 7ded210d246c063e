/*
 * Inflates the fragment_shared_doc layout with the given parent without attaching it, and binds
 * the result as FragmentBelraTraBinding; the parent only supplies layout parameters.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentBelraTraBinding
import com.brilaro.students.R

internal object BelraTraInflater : (LayoutInflater, ViewGroup) -> FragmentBelraTraBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        FragmentBelraTraBinding.bind(inflater.inflate(R.layout.fragment_shared_doc, parent, false))
}
