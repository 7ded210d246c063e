/*
 * An interface exposing a single observable flag as a Flow.
 */
package pages

import kotlinx.coroutines.flow.Flow

/** Whether the class pages are still loading (the live-class screen shows its progress meanwhile). */
interface SetCurrentPageLambda {
    val isVisible: Flow<Boolean>
}
