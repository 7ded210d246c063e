/*
 * Inflates R.layout.view_quick_poll_option, detached from the parent, and binds it as a
 * ViewVeldaTroOptionBinding.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewVeldaTroOptionBinding
import com.brilaro.students.R

object VeldaTroOptionInflater : Function2<LayoutInflater, ViewGroup, ViewVeldaTroOptionBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ViewVeldaTroOptionBinding {
        return ViewVeldaTroOptionBinding.bind(layoutInflater.inflate(R.layout.view_quick_poll_option, parent, false))
    }
}
