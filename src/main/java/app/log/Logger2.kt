/*
 * Routes every line through write, which checks the level, prints to logcat and, when a file is
 * set, appends a timestamped line under a lock. The lambda overloads go through log, which checks
 * the level first and only then walks the stack for the caller's class and method and builds the
 * message. The explicit-tag overloads skip that lookup and add no method prefix.
 */
package app.log

import android.annotation.SuppressLint
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's logging facade: every line goes to Android's log and, once MainActivity has handed it
 * the day's file (DebugMenu.getLogFile()), is appended to that file as well.
 *
 * Lines below [level] (android.util.Log priorities) are dropped. Without an explicit tag the
 * calling class names the line: "[tag]-ClassName" with "method: message".
 */
@SuppressLint("LogNotTimber")
object Logger2 {
    /** App-wide tag prefix, set once by StudentApp. */
    @JvmField
    var tag: String = "Brilaro"

    /** Lowest priority written. */
    @JvmField
    var level: Int = Log.VERBOSE

    /** The day's log file; null until MainActivity hands it over, and then lines go to logcat only. */
    @JvmField
    var logFile: File? = null

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * The caller's tag and method: the first stack frame outside this facade names them.
     */
    @JvmStatic
    fun target(): TagAndName {
        val prefix = "$tag-"
        // The first frame outside this object, Thread and VMStack is the caller; startsWith also
        // skips Logger2's own lambda classes, whose names extend its name.
        val frame = Thread.currentThread().stackTrace.firstOrNull {
            val name = it.className
            !name.startsWith(Logger2::class.java.name) && !name.startsWith("java.lang.Thread") &&
                    !name.startsWith("dalvik.system.VMStack")
        } ?: return TagAndName(tag, "", prefix)
        // A frame in app.x.Foo$bar$1 is tagged Foo, the outermost class's simple name.
        val className = frame.className.substringAfterLast('.').substringBefore('$')
        return TagAndName(prefix + className, frame.methodName, prefix)
    }

    /** "method: message", the bare method for an empty message, null when there is no message. */
    @JvmStatic
    fun format(method: String, message: CharSequence?): String? = when {
        message == null -> null
        message.isEmpty() -> method
        else -> "$method: $message"
    }

    @JvmStatic
    fun stackTraceString(throwable: Throwable): String {
        val output = StringWriter()
        // use closes the writer, flushing the trace into output before it is read.
        PrintWriter(output).use { throwable.printStackTrace(it) }
        return output.toString()
    }

    @JvmStatic
    fun v(tag: String, message: String) = write(Log.VERBOSE, tag, message)

    @JvmStatic
    fun d(tag: String, message: String) = write(Log.DEBUG, tag, message)

    @JvmStatic
    fun i(tag: String, message: String) = write(Log.INFO, tag, message)

    @JvmStatic
    fun w(tag: String, message: String) = write(Log.WARN, tag, message)

    @JvmStatic
    fun e(tag: String, message: String) = write(Log.ERROR, tag, message)

    fun v(message: String?) = log(Log.VERBOSE, null) { message }

    fun d(message: String?) = log(Log.DEBUG, null) { message }

    fun e(message: String?) = log(Log.ERROR, null) { message }

    fun v(message: () -> String?) = log(Log.VERBOSE, null, message)

    fun d(message: () -> String?) = log(Log.DEBUG, null, message)

    fun i(message: () -> String?) = log(Log.INFO, null, message)

    fun e(message: () -> String?) = log(Log.ERROR, null, message)

    fun v(tag: String, message: () -> String?) = log(Log.VERBOSE, tag, message)

    fun d(tag: String, message: () -> String?) = log(Log.DEBUG, tag, message)

    fun w(tag: String, message: () -> String?) = log(Log.WARN, tag, message)

    fun e(tag: String, message: () -> String?) = log(Log.ERROR, tag, message)

    @JvmStatic
    @JvmOverloads
    fun e(throwable: Throwable, message: () -> String? = { stackTraceString(throwable) }) {
        // The crash reporter StudentApp set (app.collections.h0_2.a) gets every reported throwable.
        app.collections.h0_2.a?.invoke(throwable)
        // The reporter runs before any level check, so even an error that is filtered out is still
        // reported.
        log(Log.ERROR, null, message)
    }

    /** Runs [block], logging and swallowing any failure; null when it failed. */
    fun <T> suppressErrors(block: () -> T): T? = try {
        block()
    } catch (t: Throwable) {
        // Goes through e(Throwable), so the failure is also reported and its stack trace logged.
        e(t)
        null
    }

    private fun log(priority: Int, explicitTag: String?, message: () -> String?) {
        // Checked before target() and message(), so filtered lines cost neither a stack walk nor
        // building the message.
        if (level > priority) return
        val target = target()
        val line = format(target.method, message()) ?: return
        write(priority, if (explicitTag == null) target.tag else target.prefix + explicitTag, line)
    }

    private fun write(priority: Int, tag: String, message: String) {
        // Checked again here because the explicit-tag overloads reach write directly.
        if (level > priority) return
        Log.println(priority, tag, message)
        val file = logFile ?: return
        // Log.VERBOSE is 2, so priorities 2 to 6 map to V, D, I, W and E, 7 maps to A, and any
        // value outside that range falls back to A.
        val letter = "VDIWEA".getOrElse(priority - Log.VERBOSE) { 'A' }
        // Serializes appends so lines from concurrent callers stay whole and the shared date
        // format is used by one thread at a time.
        synchronized(this) {
            try {
                // The file is reopened in append mode for each line and closed by use, so no
                // handle stays open between calls.
                FileWriter(file, true).use {
                    it.append(timeFormat.format(Date())).append(' ').append(letter).append('/')
                        .append(tag).append(": ").append(message).append('\n')
                }
            } catch (_: Exception) {
                // A log line that cannot be written is dropped; logging never fails the caller.
            }
        }
    }
}
