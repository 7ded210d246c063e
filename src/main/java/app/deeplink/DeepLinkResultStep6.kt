/*
 * Asks the deep-link action to proceed and hands its result to the activity's navigation update.
 */
package app.deeplink

import com.brilaro.student.screens.main.MainActivity
import conference.usecases.DeepLinkAction

class DeepLinkResultStep6(
    private val activity: MainActivity,
    private val link: DeepLinkAction
) {
    suspend fun run() {
        activity.updateUIForNavigation(link.proceed())
    }
}
