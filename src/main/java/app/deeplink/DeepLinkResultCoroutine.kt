/*
 * Proceeds with the deep link action using an empty bundle and updates navigation from the result,
 * inside runSafeWithError.
 */
package app.deeplink

import android.os.Bundle
import com.brilaro.student.screens.main.MainActivity
import conference.usecases.DeepLinkAction

suspend fun DeepLinkResultCoroutine(mainActivity: MainActivity, deepLinkAction: DeepLinkAction) {
    mainActivity.runSafeWithError {
        mainActivity.updateUIForNavigation(deepLinkAction.proceedWithBundle(Bundle(0)))
    }
}
