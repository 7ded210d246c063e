/*
 * Pairs the list of available UiState values with the KClass of the selected state, which may be
 * null.
 */
package app.screen

import kotlin.reflect.KClass as Filter

data class ScreensUiData(
    val availability: List<UiState>,
    val current: Filter<out UiState>?,
)
