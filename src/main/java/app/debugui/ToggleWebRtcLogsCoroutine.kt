/*
 * Flips the WebRTC logs flag, updating the menu's cached copy and the stored setting before
 * reapplying WebRTC logging.
 */
package app.debugui

class ToggleWebRtcLogsCoroutine(val menu: DebugMenu) {
            fun run(){
                menu.webRtcLogsEnabled = !menu.debugSettings.webrtcLogsEnabled.get()
                menu.debugSettings.webrtcLogsEnabled.set(menu.webRtcLogsEnabled)
                menu.applyWebRtcLogging()
            }
        }
