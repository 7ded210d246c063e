/*
 * Bundles one board's identity, its action stream, an outgoing command flow, its history, a state
 * map, a bitmap and flags into one holder. The events flow is read-only, while clientEvents can
 * also be emitted to. Only lastTransformData and undoState can be reassigned after construction.
 */
package app.whiteboard

import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class WhiteboardData(
    val id: String,
    val boardId: String,
    val events: SharedFlow<WhiteboardAction>,
    val clientEvents: MutableSharedFlow<WhiteboardCommand>,
    val history: List<WhiteboardHistoryObject>,
    val state: Map<String, WhiteboardHistoryObject>,
    val eventsHistory: List<WhiteboardAction>,
    val userId: String,
    val userName: String,
    val bitmap: Bitmap?,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    var lastTransformData: String,
    var undoState: String,
) {
    /**
     * Equality compares only id, history, userId, undoState, isEnabled and bitmap. Two holders
     * that differ only in boardId, the flows, state, eventsHistory, userName, isVisible or
     * lastTransformData count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WhiteboardData

        if (id != other.id) return false
        if (history != other.history) return false
        if (userId != other.userId) return false
        if (undoState != other.undoState) return false
        if (isEnabled != other.isEnabled) return false
        return bitmap == other.bitmap
    }

    /**
     * Uses the same fields as equals, so equal holders hash alike, and a null bitmap adds 0.
     * Because undoState is a var, the hash changes whenever undoState is reassigned.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + history.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + undoState.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        return result
    }
}
