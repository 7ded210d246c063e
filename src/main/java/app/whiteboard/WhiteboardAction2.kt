/*
 * A closed set of three singleton whiteboard action kinds: modify, add and clear.
 */
package app.whiteboard

sealed interface WhiteboardAction2 {
    object ModifyAction : WhiteboardAction2
    object AddAction : WhiteboardAction2
    object ClearAction : WhiteboardAction2
}
