package app.contentpages

import app.screens.ScreenState
import conference.usecases.PlaybackVolumeData
import playback.PlaybackPageData

/** The parts the playback room's pages are built from (see [PlaybackStateFlow]). */
class PlaybackContentPagesUseCase {

    /**
     * The recording shown (with what its metadata shows at the current position), whether this
     * user hosts the room, the students page, the other content pages (null where absent) and the
     * clip volume.
     */
    data class Data(
        val selectedPlayback: PlaybackPageData?,
        val isMyUserHost: Boolean,
        val studentsContentPage: ScreenState?,
        val pages: List<ScreenState?>,
        val volumeData: PlaybackVolumeData,
    )
}
