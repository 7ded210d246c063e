/*
 * A single-method source whose flow emits each new set of class screens.
 */
package network

import app.screens.ScreensData
import kotlinx.coroutines.flow.Flow

/** The class pages to show and the one the class selected (ConferenceStateFlow's output). */
fun interface NetworkSource {
    fun networkStates(): Flow<ScreensData>
}
