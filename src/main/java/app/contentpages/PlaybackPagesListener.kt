package app.contentpages

import kotlinx.coroutines.flow.FlowCollector
import app.presentation.SessionDataPresentationScreen as ScreenType

class PlaybackPagesListener {

    // Starts the screen flow with no screen selected yet.
    suspend operator fun invoke(collector: FlowCollector<ScreenType?>) {
        // Null means no screen yet; collectors must accept null as their first value.
        collector.emit(null)
    }
}
