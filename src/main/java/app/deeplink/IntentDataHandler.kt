/*
 * Routes an incoming URI by its scheme and host inside the activity's runSafeWithError block.
 * Sign-in callbacks pass their query values to those fragments in the nav host that implement the
 * matching listener. Join callbacks and https links are resolved by the main view model in a
 * coroutine on the activity's lifecycle scope, and the result goes to updateUIForNavigation. Other
 * URIs are ignored.
 */
package app.deeplink

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.log.Logger2
import app.login.async.CredentialsListener
import app.login.async.MessageListener
import com.brilaro.student.screens.main.MainActivity
import kotlinx.coroutines.launch

class IntentDataHandler(
    private val activity: MainActivity,
    private val uri: Uri
) {
    suspend fun run() {
        activity.runSafeWithError {
                // The saml-callback needs both token and challenge; if either is missing it is
                // logged and nothing is delivered.
                if (uri.scheme == "nggli" && uri.host == "saml-callback") {
                    val token = uri.getQueryParameter("token")
                    if (token == null) {
                        Logger2.e { "token is null" }
                    } else {
                        val challenge = uri.getQueryParameter("challenge")
                        if (challenge == null) {
                            Logger2.e { "challenge is null" }
                        } else {
                            val navHost =
                                activity.binding.navHostFragment.getFragment<NavHostFragment>()
                            val fragments =
                                navHost.childFragmentManager.fragments
                            // Only fragments currently in the nav host's child manager are
                            // reached; if none implements CredentialsListener, the values are
                            // dropped without a log.
                            fragments.filterIsInstance<CredentialsListener>()
                                .forEach { it.onCredentials(token, challenge) }
                        }
                    }
                } else if (uri.scheme == "nggli" && uri.host == "join-callback") {
                    // launch returns at once, so the block finishes before the URL is handled, and
                    // the work is cancelled if the activity's lifecycle is destroyed.
                    activity.lifecycleScope.launch {
                        activity.updateUIForNavigation(activity.mainViewModel.handleStudentsUrl(uri.toString()))
                    }
                } else if (uri.scheme == "nggli" && uri.host == "oidc-callback") {
                    val code = uri.getQueryParameter("code")
                    if (code == null) {
                        Logger2.e { "code is null" }
                    } else {
                        val navHost =
                            activity.binding.navHostFragment.getFragment<NavHostFragment>()
                        val fragments =
                            navHost.childFragmentManager.fragments
                        // The oidc code goes to every MessageListener fragment and is dropped if
                        // there is none.
                        fragments.filterIsInstance<MessageListener>()
                            .forEach { it.onMessage(code) }
                    }
                } else if (uri.scheme == "https") {
                    activity.lifecycleScope.launch {
                        activity.updateUIForNavigation(activity.mainViewModel.applyDeepLink(uri))
                    }
                }
        }
    }
}
