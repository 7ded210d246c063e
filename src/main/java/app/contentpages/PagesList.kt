/*
 * Holds the four optional page slots used during playback.
 */
package app.contentpages

import app.screens.ScreenState as ContentPage

data class PagesList(
    val pdf: ContentPage?,
    val screenShare: ContentPage?,
    val whiteboard: ContentPage?,
    val doc: ContentPage?
)
