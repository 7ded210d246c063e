/*
 * Holds the single presentation screen that ScreenDataParser builds.
 */
package app.screen2

import app.presentation.SessionDataPresentationScreen as ScreenType

class ScreenResult(
    val screen: ScreenType
)
