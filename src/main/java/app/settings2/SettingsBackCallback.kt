/*
 * Handles back presses on the settings screen by looking for the picker under the "background"
 * tag, the tag TipItemBinder uses when it adds the picker. The callback argument passed in is not
 * used.
 */
package app.settings2

import androidx.navigation.fragment.findNavController
import androidx.fragment.app.commit
import callbacks.ParticipantUpdateLambda
import com.brilaro.student.screens.settings.SettingsFragment

class SettingsBackCallback(private val fragment: SettingsFragment) : Function1<ParticipantUpdateLambda, Unit> {

    // Closes the background picker when it is open, otherwise navigates back.
    override fun invoke(addCallback: ParticipantUpdateLambda) {
        // The lookup uses the activity's fragment manager, because that is where the picker is
        // added.
        val backgroundFragment = fragment.requireActivity().supportFragmentManager.findFragmentByTag("background")
        if (backgroundFragment != null) {
            fragment.requireActivity().supportFragmentManager.commit {
                remove(backgroundFragment)
            }
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
