package app.media.usecases

import app.members.participants.ScreenData

class ScreenNamesFunction(private val state: ScreenData) {
    /**
     * Always returns two entries, class-wide first and table-wide second, with null standing for a
     * screen not counted.
     */
    operator fun invoke(): List<String?> {
        LOG.D("screens $state")
        // A screen only counts when its participant has an audio track.
        return listOf(
            if (state.classWide?.participant?.audioTrackId == null) null else state.classWide?.participant?.userId,
            if (state.tableWide?.participant?.audioTrackId == null) null else state.tableWide?.participant?.userId
        )
    }
}
