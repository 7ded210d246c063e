/*
 * Inflates the shared-doc layout into a parent without attaching it, then wraps the inflated view
 * in a FragmentBelraTraBinding.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentBelraTraBinding
import com.brilaro.students.R

val BelraTraBindingInflater: (LayoutInflater, ViewGroup) -> FragmentBelraTraBinding =
    { layoutInflater, parent ->
        val view = layoutInflater.inflate(R.layout.fragment_shared_doc, parent, false)
        FragmentBelraTraBinding.bind(view)
    }
