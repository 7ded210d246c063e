/*
 * Wraps the four optional playback pages into a PagesList without changing or checking them.
 */
package app.contentpages

import app.screens.ScreenState as ContentPage

class PagesListFactory {
    suspend operator fun invoke(
        pdf: ContentPage?,
        screenShare: ContentPage?,
        whiteboard: ContentPage?,
        doc: ContentPage?
    ): PagesList {
        return PagesList(pdf, screenShare, whiteboard, doc)
    }

}
