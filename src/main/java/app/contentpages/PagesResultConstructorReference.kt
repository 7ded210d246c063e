/*
 * Exposes the PagesResult constructor as a suspending invoke, passing screens, docs and other
 * through unchanged and in the same order.
 */
package app.contentpages

import app.contentpages.ConferenceContentPagesUseCase.Docs
import app.contentpages.ConferenceContentPagesUseCase.Other
import app.contentpages.ConferenceContentPagesUseCase.PagesResult
import app.contentpages.ConferenceContentPagesUseCase.Screens

object PagesResultConstructorReference {
    suspend operator fun invoke(screens: Screens, docs: Docs, other: Other): PagesResult {
        return PagesResult(screens, docs, other)
    }
}
