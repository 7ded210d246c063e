/*
 * Menu action that flips the stored WebView debug flag on its DebugMenu receiver and applies it to
 * WebView at once. The menu label reflects the new value the next time the menu opens.
 */
package app.debugui

import android.webkit.WebView
import app.functions.FunctionReferenceBase

class ToggleWebViewDebugAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags),Function0<Unit> {
    override fun invoke() {
        with(receiver as DebugMenu) {
            val webDebug = !debugSettings.webviewDebugEnabled.get()
            debugSettings.webviewDebugEnabled.set(webDebug)
            WebView.setWebContentsDebuggingEnabled(webDebug)
        }
    }
}
