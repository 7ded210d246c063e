/*
 * Exposes debug switches as boolean preferences from the given store, each defaulting to false:
 * general logs, WebRTC logs, socket dumps and WebView debugging.
 */
package app.repository

import app.storage.FlowPrefStore
import app.storage.PrefValue

class DebugFlags(private val delegate: FlowPrefStore) {
    val preferences: FlowPrefStore
        get() = delegate

    val logsEnabled: PrefValue<Boolean> = delegate.booleanPref("logs:enabled", false)
    val webrtcLogsEnabled: PrefValue<Boolean> = delegate.booleanPref("logs:webrtc:enabled", false)
    val socketDumpEnabled: PrefValue<Boolean> = delegate.booleanPref("socket:dump:enabled", false)
    val webviewDebugEnabled: PrefValue<Boolean> = delegate.booleanPref("webview:debug:enabled", false)
}
