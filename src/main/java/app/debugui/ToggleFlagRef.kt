/*
 * Callable reference that inverts its bound DebugMenu's socketDumpEnabled setting each time it is
 * invoked.
 */
package app.debugui

import app.functions.FunctionReferenceBase as FunctionReferenceImpl

internal class ToggleFlagRef(
	arity: Int,
	boundReceiver: Any?,
	owner: Class<*>?,
	name: String?,
	signature: String?,
	flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
	() -> Unit {
	override fun invoke() {
		val debugSettings = (receiver as DebugMenu).debugSettings
		// Reads the current value and then writes its negation, so true becomes false and false
		// becomes true.
		debugSettings.socketDumpEnabled.set(!debugSettings.socketDumpEnabled.get())
	}
}
