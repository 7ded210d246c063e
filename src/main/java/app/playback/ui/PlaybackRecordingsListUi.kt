/*
 * Recordings list state: an enabled flag, the optional current recording and the full list.
 */
package app.playback.ui

import api.rsp.HistoryPlayback

data class PlaybackRecordingsListUi(
    val enabled: Boolean,
    val current: HistoryPlayback?,
    val list: List<HistoryPlayback>,
)
