/*
 * Inflates the tablemate layout against the given parent without attaching it, then binds the
 * resulting view to its generated binding class.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.LayoutTablemateBinding
import com.brilaro.students.R

internal object TablemateInflater : (LayoutInflater, ViewGroup) -> LayoutTablemateBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LayoutTablemateBinding {
    return LayoutTablemateBinding.bind(inflater.inflate(R.layout.layout_tablemate, parent, false))
  }
}
