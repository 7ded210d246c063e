/*
 * Inflates the shared-doc layout without attaching it to the parent and binds the view as
 * FragmentBelraTraBinding, so the caller does the attaching.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentBelraTraBinding
import com.brilaro.students.R

class BelraTraInflater2 : (LayoutInflater, ViewGroup) -> FragmentBelraTraBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FragmentBelraTraBinding {
        return FragmentBelraTraBinding.bind(
            inflater.inflate(R.layout.fragment_shared_doc, parent, false)
        )
    }
}
