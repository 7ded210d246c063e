/*
 * Menu action that casts its bound receiver to DebugMenu, throwing if it is anything else. It
 * launches the class-stats dump on the menu's main-thread scope and does not wait for it.
 */
package app.debugui

import app.functions.FunctionReferenceBase
import kotlinx.coroutines.launch

class DumpClassStatsAction(
    arity:Int,
    boundReceiver:Any?,
    owner:Class<*>,
    name:String,
    signature:String,
    flags:Int
) : FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags),Function0<Unit> {
    override fun invoke() {
        with(receiver as DebugMenu){
            scope.launch {
                classStatsDumper.dump()
            }
        }
    }
}
