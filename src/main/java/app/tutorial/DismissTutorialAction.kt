package app.tutorial

import androidx.datastore.preferences.protobuf.a1_2
import com.brilaro.student.screens.tutorial.TutorialFragment

/**
 * Callback that passes the held fragment to a1_2.n, then calls o().
 */
class DismissTutorialAction(private val fragment: TutorialFragment) : Function0<Unit> {
    override fun invoke() {
        a1_2.n(fragment).o()
    }
}
