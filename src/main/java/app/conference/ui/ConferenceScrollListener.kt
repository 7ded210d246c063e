/*
 * Scroll listener that asks the fragment to refresh its scroll indicators on every scroll
 * callback, ignoring the scroll deltas.
 */
package app.conference.ui

import androidx.recyclerview.widget.RecyclerView
import com.brilaro.student.screens.conference.ConferenceFragment

public class ConferenceScrollListener(private val fragment: ConferenceFragment) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    this.fragment.updateScrollIndicators()
  }
}
