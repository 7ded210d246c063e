/*
 * This is a fun interface, so a lambda returning the flow can implement it.
 */
package room

import kotlinx.coroutines.flow.Flow

/** The count ClassRoomViewModel shows as its received-count badge. */
fun interface ParticipantCountSource {
    fun counts(): Flow<Int>
}
