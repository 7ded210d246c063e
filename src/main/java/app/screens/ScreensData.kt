/*
 * Holds the screens on offer and the class of the shown screen, null by default.
 */
package app.screens

import kotlin.reflect.KClass

data class ScreensData(
    val availability : List<ScreenState>,
    val current : KClass<out ScreenState>? = null
)
