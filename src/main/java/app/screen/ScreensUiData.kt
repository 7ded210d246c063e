package app.screen

import data.contracts.Filter

/**
 * The current filter may be null, meaning no screen is selected.
 */
data class ScreensUiData(
    val availability: List<UiState>,
    val current: Filter<out UiState>?,
)
