/*
 * Closed set of shared-file results, so a when over it needs no else branch; only Loaded compares
 * by value, as a data class.
 */
package app.obmerio

import java.io.File

sealed interface ObmeRioOutcome {

    class Opened(val location: String) : ObmeRioOutcome
    class Failed(location: String, val throwable: Throwable) : ObmeRioOutcome
    class Updated(val event: ObmeRioEvent) : ObmeRioOutcome
    data class Loaded(val event: ObmeRioEvent, val file: File, val location: String, val page: Int) : ObmeRioOutcome
}
