/*
 * Proceeds the deep-link action with a new empty Bundle, passing its result to the activity's
 * navigation update.
 */
package app.deeplink

import android.os.Bundle
import com.brilaro.student.screens.main.MainActivity
import conference.usecases.DeepLinkAction

class DeepLinkResultStep7(
    private val activity: MainActivity,
    private val link: DeepLinkAction
) {
    suspend fun run() {
        activity.updateUIForNavigation(link.proceedWithBundle(Bundle(0)))
    }
}
