/*
 * Exposes WhiteboardConnectionService.removeObjects as a suspend function value over
 * WhiteboardObjectRemovedEvent, with reference metadata kept by FunctionReferenceImpl.
 */
package app.whiteboard2

import app.whiteboard.WhiteboardObjectRemovedEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateServiceReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (WhiteboardObjectRemovedEvent) -> Any? {
    /**
     * The receiver must be a WhiteboardConnectionService, otherwise this cast throws
     * ClassCastException.
     */
    override suspend operator fun invoke(p1: WhiteboardObjectRemovedEvent): Any? =
        (receiver as WhiteboardConnectionService).removeObjects(p1)
}
