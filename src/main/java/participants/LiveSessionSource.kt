/*
 * A single-method interface whose flow carries each live session update.
 */
package participants

import kotlinx.coroutines.flow.Flow
import model.LiveSession

/** The live session's data as it changes, for the class room screen. */
fun interface LiveSessionSource {
    fun sessions(): Flow<LiveSession>
}
