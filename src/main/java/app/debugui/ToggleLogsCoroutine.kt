/*
 * Flips the stored logs flag, then reapplies both the log level and WebView debugging.
 */
package app.debugui

class ToggleLogsCoroutine(val menu: DebugMenu) {
            fun run(){
                val enabled = !menu.debugSettings.logsEnabled.get()
                menu.debugSettings.logsEnabled.set(enabled)
                menu.applyLogSettings()
            }
        }
