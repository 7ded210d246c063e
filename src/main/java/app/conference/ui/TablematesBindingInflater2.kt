/*
 * Inflates view_screen_tablemates using the parent's layout params, without attaching it, and
 * binds the result to ViewScreenTablematesBinding. Attaching the view is left to the caller.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewScreenTablematesBinding
import com.brilaro.students.R

object TablematesBindingInflater2 : (LayoutInflater, ViewGroup) -> ViewScreenTablematesBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ViewScreenTablematesBinding {
        return ViewScreenTablematesBinding.bind(
            layoutInflater.inflate(R.layout.view_screen_tablemates, parent, false)
        )
    }
}
