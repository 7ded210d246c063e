package app.tutorial

import androidx.navigation.fragment.findNavController
import com.brilaro.student.screens.tutorial.TutorialFragment

/**
 * Callback that navigates up from the held fragment.
 */
class DismissTutorialAction(private val fragment: TutorialFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
