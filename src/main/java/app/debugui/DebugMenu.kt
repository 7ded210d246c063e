/*
 * Builds the developer debug dialog and applies the logging and WebView debug settings stored in
 * DebugFlags. showMenu lists one item per action, with each label read from the current flags.
 * Each item runs an action object bound to this menu; the action reads and writes the menu's
 * public fields and calls back into applyLogSettings or applyWebRtcLogging. webRtcLogsEnabled
 * caches the WebRTC flag so that logWebRtcMessage can filter lines without reading the stored
 * setting.
 */
package app.debugui

import android.content.Context
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.auth.GuestInfoUseCase
import app.callbacks.LogHandlerVariant
import app.log.Logger2
import app.logging.DebugLogHandler
import app.repository.DebugFlags
import app.screens.HostActivity
import app.stats.ClassStatsDumper
import app.storage.AppPreferences
import app.themes.ThemedContextWrapper
import com.brilaro.students.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.joda.time.LocalDate
import org.zendanex.droid.Logger
import org.webrtc.Logging
import java.io.File

class DebugMenu(
    @JvmField val context: Context,
    val prefs: AppPreferences,
    val debugSettings: DebugFlags,
    val classStatsDumper: ClassStatsDumper,
    private val sessionProvider: GuestInfoUseCase,
) {
    /**
     * Main-thread scope that actions such as DumpClassStatsAction launch their work on. This class
     * never cancels it.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Only WebRTC messages whose tag exactly matches one of these source names reach the app log.
     */
    val logTags: List<String> =
        listOf("EglRenderer",
            "SurfaceViewRenderer",
            "CameraStatistics",
            "AndroidVideoDecoder",
            "AndroidVideoEncoder",
            "SurfaceEglRenderer",
            "video_stream_encoder.cc",
            "encoder_bitrate_adjuster.cc",
            "video_receive_stream2.cc",
            "receive_statistics_proxy2.cc",
            "encoder_bitrate_adjuster.cc",
            "goog_cc_network_control.cc",
            "pacing_controller.cc",
            "rtcp_receiver.cc",
            "video_stream_buffer_controller.cc",
            "nack_requester.cc",
            "rtp_transceiver.cc",
            "webrtc_sdp.cc")

    var webRtcLogsEnabled = false

    /**
     * Gives one file per day in the app's files directory, named after today's local date in
     * Joda's default ISO form, so calls made on different days return different files.
     */
    fun getLogFile() = File(this.context.filesDir, "log-" + LocalDate() + ".txt")

    /** [showMenu] under the name the dashboard's long-press listener calls it by. */
    fun show(context: HostActivity) = showMenu(context)

    fun showMenu(context: HostActivity) {
        // Labels are worked out once, when the menu opens; for example, the label reads "Disable
        // Logs" while logsEnabled is true. Every action takes this menu as its bound receiver.
        val items = listOf<DebugMenuItem>(
                DebugMenuItem("Send Logs",
                    SendLogsAction(0, this, DebugMenu::class.java, "sendLogs", "sendLogs()V", 0)),
                DebugMenuItem(
                    (if (debugSettings.logsEnabled.get()) "Disable"
                    else "Enable") + " Logs",
                    ToggleLogsAction(0, this, DebugMenu::class.java, "toggleLogs", "toggleLogs()V", 0)
                ),
                DebugMenuItem(
                    (if (debugSettings.webrtcLogsEnabled.get()) "Disable"
                    else "Enable") + " WebRTC Logs",
                    ToggleWebRtcLogsAction(0, this, DebugMenu::class.java, "toggleWebRtcLogs", "toggleWebRtcLogs()V", 0)
                ), DebugMenuItem(
                    (if (debugSettings.socketDumpEnabled.get()) "Disable" else "Enable") + " socket dump",
                    ToggleSocketDumpAction(0, this, DebugMenu::class.java, "toggleSocketDump", "toggleSocketDump()V", 0)
                ),
                DebugMenuItem("Dump class stats",
                    DumpClassStatsAction(0, this, DebugMenu::class.java, "dumpClassStats", "dumpClassStats()V", 0)),
                DebugMenuItem("" + (if(debugSettings.webviewDebugEnabled.get())"Disable"else "Enable") + " WebView Debug",
                    ToggleWebViewDebugAction(0, this, DebugMenu::class.java, "toggleWebViewDebug", "toggleWebViewDebug()V", 0))
            )
        // The chosen index "which" indexes items directly, so labels and actions stay paired only
        // because both come from the same list in the same order.
        AlertDialog.Builder(ThemedContextWrapper(context, R.style.DefaultDialog))
            .setTitle("Debug Menu - 1845 - ${sessionProvider.current()?.version}")
            .setItems(items.map {
                it.label
            }.toTypedArray()) { dialog, which ->
                items[which].action()
            }.show()
    }

    fun applyLogSettings() {
        // Disabling sets Log.ERROR rather than turning Logger2 off. WebView debugging is also
        // reapplied here from its own flag.
        Logger2.level = if (debugSettings.logsEnabled.get()) Log.VERBOSE else Log.ERROR
        WebView.setWebContentsDebuggingEnabled(debugSettings.webviewDebugEnabled.get())
    }
    /**
     * WebRTC's log sink (ZendanexClient.initialize): while WebRTC logs are on, the lines of the
     * [logTags] sources go to the app log under their tag.
     */
    fun logWebRtcMessage(message: String, severity: Logging.Severity, tag: String) {
        // Lines are written at debug level as severity followed by message; for example, severity
        // LS_INFO and message "x" give "LS_INFO x".
        if (webRtcLogsEnabled && tag in logTags) {
            Logger2.d(tag, "$severity $message")
        }
    }

    fun applyWebRtcLogging(){
        // Any failure is dropped. Because the field is set first, it can hold the new value even
        // when the logger calls below throw.
        runCatching {
            webRtcLogsEnabled = debugSettings.webrtcLogsEnabled.get()
            if (webRtcLogsEnabled) {
                Logger.setLogLevel(Logger.LogLevel.LOG_DEBUG)
                Logger.setHandler(DebugLogHandler())
                Logging.enableLogToDebugOutput(Logging.Severity.LS_VERBOSE)
            } else {
                Logger.setLogLevel(Logger.LogLevel.LOG_NONE)
                Logging.enableLogToDebugOutput(Logging.Severity.LS_NONE)
                Logger.setHandler(LogHandlerVariant(2))
            }
        }
    }
}
