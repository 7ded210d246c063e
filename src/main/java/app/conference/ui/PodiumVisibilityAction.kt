/*
 * Toggles the podium area: the recycler holder is visible when there are podium participants and
 * gone otherwise, and the empty-podium view shows the opposite.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.student.screens.conference.UiParticipant

public class PodiumVisibilityAction(
  private val fragment: ConferenceFragment,
  private val podiumItems: List<UiParticipant>
) : () -> Unit {
  override fun invoke() {
    this.fragment.getBinding3().podiumRecyclerHolder.setVisibility(if (podiumItems.isNotEmpty()) 0 else 8)
    this.fragment.getBinding3().emptyPodium.setVisibility(if (podiumItems.isEmpty()) 0 else 8)
  }
}
