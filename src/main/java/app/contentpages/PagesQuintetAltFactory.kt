/*
 * Builds an Other from five nullable screens. FACTORY is the Other constructor reference, so the
 * five screens pass straight through in order.
 */
package app.contentpages

import app.contentpages.ConferenceContentPagesUseCase.Other
import app.screens.ScreenState

fun interface PagesQuintetAltFactory {
    companion object {
        val FACTORY : PagesQuintetAltFactory = PagesQuintetAltFactory(::Other)
    }
    fun create(
        first: ScreenState?,
        second: ScreenState?,
        third: ScreenState?,
        fourth: ScreenState?,
        fifth: ScreenState?
    )  : ConferenceContentPagesUseCase.Other
}
