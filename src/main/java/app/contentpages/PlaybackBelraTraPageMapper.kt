/*
 * Turns playback metadata into a ClassDoc holding the doc link. If the metadata, its doc or the
 * link is null, it returns null.
 */
package app.contentpages

import app.screens.ScreenState
import playback.PlaybackMetadataEntries

class PlaybackBelraTraPageMapper {
    suspend operator fun invoke(metadata : PlaybackMetadataEntries?): ScreenState.ClassDoc? {
        val url = metadata?.doc?.link
        if (url != null) {
            return ScreenState.ClassDoc(link = url)
        }
        return null
    }
}
