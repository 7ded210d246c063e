/*
 * Navigates using the action's result for an empty bundle, without wrapping the call in
 * runSafeWithError.
 */
package app.deeplink

import android.os.Bundle
import com.brilaro.student.screens.main.MainActivity
import conference.usecases.DeepLinkAction

suspend fun DeepLinkFallbackCoroutine(
    mainActivity: MainActivity,
    deepLinkAction: DeepLinkAction
) {
    mainActivity.updateUIForNavigation(deepLinkAction.proceedWithBundle(Bundle(0)))
}
