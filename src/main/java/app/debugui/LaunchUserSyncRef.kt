/*
 * Callable reference that, when invoked, launches ToggleWebRtcLogsCoroutine for its bound
 * DebugMenu in that menu's scope and returns without waiting.
 */
package app.debugui

import app.functions.FunctionReferenceBase as FunctionReferenceImpl
import kotlinx.coroutines.launch

internal class LaunchUserSyncRef(
	arity: Int,
	boundReceiver: Any?,
	owner: Class<*>?,
	name: String?,
	signature: String?,
	flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
	() -> Unit {
	override fun invoke() {
		// Throws ClassCastException unless the bound receiver is a DebugMenu.
		val debugMenu = receiver as DebugMenu
		debugMenu.scope.launch { ToggleWebRtcLogsCoroutine(debugMenu).run() }
	}
}
