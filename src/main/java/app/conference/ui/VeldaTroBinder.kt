/*
 * Inflates fragment_quick_poll into a FragmentVeldaTroBinding. attachToRoot is false, so the
 * parent only supplies layout params and the adapter adds the view itself.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentVeldaTroBinding
import com.brilaro.students.R

internal object VeldaTroBinder : Function2<LayoutInflater, ViewGroup, FragmentVeldaTroBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FragmentVeldaTroBinding =
        FragmentVeldaTroBinding.bind(inflater.inflate(R.layout.fragment_quick_poll, parent, false))

}
