/*
 * Closed set of board actions: two payload-free markers, plus shape adds, object modifications,
 * removals by id, a clear carrying a ts value and a settings change. A when over it needs no else
 * branch.
 */
package app.whiteboard

sealed interface WhiteboardAction {
    data object Idle : WhiteboardAction

    data object HistoryLoaded : WhiteboardAction

    data class AddShapes(val objects: List<ObjectData>) : WhiteboardAction

    data class ObjectModified(val objects: List<ObjectData>) : WhiteboardAction

    data class ObjectsRemoved(val ids: List<String>) : WhiteboardAction

    data class ClearAll(val ts: Long) : WhiteboardAction

    data class SettingsChanged(val forbidModifying: Boolean) : WhiteboardAction
}
