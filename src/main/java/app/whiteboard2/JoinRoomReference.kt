/*
 * Exposes WhiteboardConnectionService.addShapes as a suspend function value over
 * WhiteboardAddShapeEvent, with reference metadata kept by FunctionReferenceImpl.
 */
package app.whiteboard2

import app.whiteboard.WhiteboardAddShapeEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class JoinRoomReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (WhiteboardAddShapeEvent) -> Any? {
    /**
     * The receiver must be a WhiteboardConnectionService, otherwise this cast throws
     * ClassCastException.
     */
    override suspend operator fun invoke(p1: WhiteboardAddShapeEvent): Any? =
        (receiver as WhiteboardConnectionService).addShapes(p1)
}
