/*
 * Registers a PermissionGrantedHandler for the fragment on its permission helper, tied to the
 * fragment's view lifecycle owner.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment

public class ConferenceObserveAction(private val fragment: ConferenceFragment) : () -> Unit {
  override fun invoke() {
    this.fragment.getPermissionHelper2().observe(this.fragment.getViewLifecycleOwner(), PermissionGrantedHandler(this.fragment))
  }
}
