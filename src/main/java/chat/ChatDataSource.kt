package chat

import app.participants.CoInstructorsFlowProvider
import app.seating.TableSnapshotUseCase

/**
 * The co-instructors and the table lookup, as BlockedRaiseHandDaemon reads whether a co-instructor
 * is at the user's table.
 */
class ChatDataSource(
    val tableSnapshotUseCase: TableSnapshotUseCase,
    val coInstructorsFlowProvider: CoInstructorsFlowProvider,
)
