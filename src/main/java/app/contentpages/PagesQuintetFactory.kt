/*
 * Builds a Docs from five nullable screens. FACTORY is the Docs constructor reference, so the
 * arguments reach it unchanged and in order.
 */
package app.contentpages

import app.contentpages.ConferenceContentPagesUseCase.Docs
import app.screens.ScreenState

fun interface PagesQuintetFactory {
    companion object {
        val FACTORY : PagesQuintetFactory = PagesQuintetFactory(::Docs)
    }
    fun create(
        first: ScreenState?,
        second: ScreenState?,
        third: ScreenState?,
        fourth: ScreenState?,
        fifth: ScreenState?
    )  : ConferenceContentPagesUseCase.Docs
}
