/*
 * Suspend action that gets a URL from the fragment's view model link provider and opens it with an
 * ACTION_VIEW intent; the scope argument is not used.
 */
package app.conference.ui

import android.content.Intent
import android.net.Uri
import com.brilaro.student.screens.conference.ConferenceFragment
import kotlinx.coroutines.CoroutineScope

internal class OpenLinkSuspend(
    private val fragment_: ConferenceFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        with(fragment_) {
            val s: String = this.classRoomViewModel.linkProvider.getUrl()
            this.startActivity(Intent("android.intent.action.VIEW", Uri.parse(s)))
        }

}
