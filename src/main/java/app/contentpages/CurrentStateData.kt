/*
 * Pairs a selected screen, which may be null, with the pages result. Its toString labels the pair
 * CurrentState.
 */
package app.contentpages

import app.presentation.SessionDataPresentationScreen as ScreenType

data class CurrentStateData(
    val current : ScreenType?,
    val data : ConferenceContentPagesUseCase.PagesResult
) {
    override fun toString(): String = "CurrentState(current=$current, data=$data)"
}
