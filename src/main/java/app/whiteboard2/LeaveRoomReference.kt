/*
 * Exposes WhiteboardConnectionService.updateSettings as a suspend function value over
 * WhiteboardSettingsEvent, with reference metadata kept by FunctionReferenceImpl.
 */
package app.whiteboard2

import app.whiteboard.WhiteboardSettingsEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LeaveRoomReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (WhiteboardSettingsEvent) -> Any? {
    /**
     * The receiver must be a WhiteboardConnectionService, otherwise this cast throws
     * ClassCastException.
     */
    override suspend operator fun invoke(p1: WhiteboardSettingsEvent): Any? =
        (receiver as WhiteboardConnectionService).updateSettings(p1)
}
