/*
 * Names the debug menu's toggle actions after existing reference classes and defines the Send Logs
 * reference, whose invoke casts the bound receiver to DebugMenu and calls sendLogs. readLabel
 * reads only Build fields, so every AppPreferences instance gives the same label: maker and model
 * joined by a hyphen.
 */
package app.debugui

import android.os.Build
import app.functions.FunctionReferenceBase
import app.storage.AppPreferences

/** "Enable/Disable Logs": launches ToggleLogsCoroutine. */
internal typealias ToggleLogsAction = LaunchDataSyncRef

/** "Enable/Disable WebRTC Logs": launches ToggleWebRtcLogsCoroutine. */
internal typealias ToggleWebRtcLogsAction = LaunchUserSyncRef

/** "Enable/Disable socket dump". */
internal typealias ToggleSocketDumpAction = ToggleFlagRef

/** "Send Logs": bound reference to DebugMenu.sendLogs. */
internal class SendLogsAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    /**
     * A bound receiver that is not a DebugMenu throws ClassCastException here.
     */
    override fun invoke() {
        (receiver as DebugMenu).sendLogs()
    }
}

/** The folder name the uploaded logs go under: the device's maker and model. */
fun AppPreferences.readLabel(): String = "${Build.MANUFACTURER}-${Build.MODEL}"
