/*
 * Factory that inflates a participant cell binding for a given parent, using the parent's context
 * so its theme applies, without attaching it to the parent.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ConferenceParticipantCellViewBinding

public class ParentInflaterFactory : (ViewGroup) -> ConferenceParticipantCellViewBinding {
  override fun invoke(parent: ViewGroup): ConferenceParticipantCellViewBinding {
    return ConferenceParticipantCellViewBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
  }
}
