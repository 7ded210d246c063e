/*
 * Runs the deep link action with a bundle holding only the given name, then updates navigation.
 * Both steps run inside runSafeWithError.
 */
package app.deeplink

import androidx.core.os.bundleOf
import com.brilaro.student.screens.main.MainActivity
import conference.usecases.DeepLinkAction

suspend fun DeepLinkNamedResultCoroutine(
    mainActivity: MainActivity,
    deepLinkAction: DeepLinkAction,
    name: CharSequence
) {
    mainActivity.runSafeWithError {
        val result = deepLinkAction.proceedWithBundle(bundleOf("name" to name))
        mainActivity.updateUIForNavigation(result)
    }
}
