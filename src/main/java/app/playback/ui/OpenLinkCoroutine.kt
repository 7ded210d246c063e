/*
 * Takes a URL from the view model's analytics tracker and starts a view intent for it from the
 * fragment.
 */
package app.playback.ui

import android.content.Intent
import android.net.Uri
import com.brilaro.student.screens.playback.PlaybackFragment
import kotlinx.coroutines.CoroutineScope

class OpenLinkCoroutine(
	private val fragment: PlaybackFragment,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Opens the class's help-centre link with an ACTION_VIEW intent.
		val url = fragment.playbackViewModel.analyticsTracker.getUrl()
		// Uri.parse does not validate, so whatever getUrl returns goes into the intent unchanged.
		fragment.startActivity(
			Intent(
				Intent.ACTION_VIEW,
				Uri.parse(url),
			)
		)
	}

}
