/*
 * Inflates view_screen_tablemates into the given parent without attaching it (attachToRoot false)
 * and returns it wrapped in ViewScreenTablematesBinding for the adapter to attach.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.brilaro.student.databinding.ViewScreenTablematesBinding
import com.brilaro.students.R

object TablematesBinderFactory : Function2<LayoutInflater,ViewGroup,ViewBinding>{
    override fun invoke(t: LayoutInflater, u: ViewGroup): ViewBinding {
        return ViewScreenTablematesBinding.bind(
            t.inflate(R.layout.view_screen_tablemates, u, false)
        )
    }
}
