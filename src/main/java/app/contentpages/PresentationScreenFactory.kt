/*
 * Pairs the current presentation screen with a PagesResult into the CurrentStateData that
 * ConferenceStateFlow consumes.
 */
package app.contentpages

import app.presentation.SessionDataPresentationScreen

class PresentationScreenFactory {
    suspend operator fun invoke(current: SessionDataPresentationScreen?, data: ConferenceContentPagesUseCase.PagesResult): CurrentStateData {
        return CurrentStateData(current, data)
    }
}
