/*
 * Builds Screens from the instructor, classwide and table pages, in that order, through a
 * suspending invoke.
 */
package app.contentpages

import app.contentpages.ConferenceContentPagesUseCase.Screens
import app.screens.ScreenState as ContentPage

object ScreensConstructorReference {
    suspend operator fun invoke(instructor: ContentPage, classwide: ContentPage, table: ContentPage): Screens {
        return Screens(instructor, classwide, table)
    }
}
