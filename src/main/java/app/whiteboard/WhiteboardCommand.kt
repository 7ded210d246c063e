/*
 * Closed set of outgoing requests: send a named socket payload, update undo history, or update or
 * delete local history entries by id.
 */
package app.whiteboard

sealed interface WhiteboardCommand {
    data class SendSocketData(val event: String, val data: String) : WhiteboardCommand

    data class UpdateUndoHistory(val data: String) : WhiteboardCommand

    data class UpdateLocalHistory(val id: String, val data: String) : WhiteboardCommand

    data class DeleteLocalHistory(val ids: List<String>) : WhiteboardCommand
}
