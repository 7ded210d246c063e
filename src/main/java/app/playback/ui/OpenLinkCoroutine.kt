package app.playback.ui

import android.content.Intent
import android.net.Uri
import com.brilaro.student.screens.playback.PlaybackFragment

class OpenLinkCoroutine(
	private val fragment: PlaybackFragment,
) {

	suspend fun run() {
		// Opens the tracker-supplied URL with an ACTION_VIEW intent.
		val url = fragment.playbackViewModel.analyticsTracker.getUrl()
		fragment.d0(
			Intent(
				Intent.ACTION_VIEW,
				Uri.parse(url),
			)
		)
	}

}
