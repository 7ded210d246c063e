package room

import kotlinx.coroutines.flow.Flow

/** How many participants the room holds, shown with the room. */
interface ClipHolder {
    val participantCount: Flow<Int>
}
