/*
 * Implementers supply the count as a flow, so the shown value follows changes.
 */
package room

import kotlinx.coroutines.flow.Flow

/** The most students a table holds, shown with the room. */
interface ClipHolder {
    val maxStudentsPerTable: Flow<Int>
}
