/*
 * When invoked, shows the fragment's audioOnly view if constructed with true, otherwise sets it
 * GONE so it takes no space.
 */
package app.conference.ui

import android.view.View
import com.brilaro.student.screens.conference.ConferenceFragment

class AudioOnlyVisibility(private val fragment: ConferenceFragment, private val visible: Boolean) : () -> Unit {

    override fun invoke() {
        fragment.binding.audioOnly.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
