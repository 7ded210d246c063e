/*
 * Holds data only: three positional groups of nullable pages, with PagesResult bundling them in
 * the order screens, docs, other. The slots have generic names, so a page's meaning comes only
 * from its position, and the producer (ScreensStateProvider) and the code that lays the pages out
 * must keep those positions in step.
 */
package app.contentpages

import app.screens.ScreenState

/**
 * The class's content pages in three groups; a null entry is a page the class does not show now.
 * ConferenceStateFlow lays them out in its display order and picks the primary one.
 */
class ConferenceContentPagesUseCase {

    /** The instructor's, the class-wide and the table's screens. */
    data class Screens(
        val first: ScreenState?,
        val second: ScreenState?,
        val third: ScreenState?
    )

    /** The shared documents: PDF, class and table docs, whiteboard and Miro board. */
    data class Docs(
        val first: ScreenState?,
        val second: ScreenState?,
        val third: ScreenState?,
        val fourth: ScreenState?,
        val fifth: ScreenState?
    )

    /** The other pages: gallery, students, panel, quiz, video clip. */
    data class Other(
        val first: ScreenState?,
        val second: ScreenState?,
        val third: ScreenState?,
        val fourth: ScreenState?,
        val fifth: ScreenState?
    )

    data class PagesResult(
        val first: Screens,
        val second: Docs,
        val third: Other
    )
}
