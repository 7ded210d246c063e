/*
 * A singleton that acts as a subscription listener and an event logger, and formats exceptions for
 * logging. logException wraps the exception in an Error and, when logLevel allows ERROR, finds the
 * calling frame with getCallerInfo, turns it into a tag and method label using inspectClass
 * reflection, and writes the stack trace through Logger2.e via formatMessage. The wrapped Error
 * then goes to logHandler if one is set. logLevel and logHandler are shared mutable state that
 * callers may change at any time.
 */
package app.collections

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import app.analytics.EventLogger
import app.config.LogSettings
import app.lifecycle.Subscription
import app.lifecycle.SubscriptionListener
import app.log.ClassNameData
import app.log.DelegatingCharSequence
import app.log.Logger2
import app.log.NullCharSequence
import app.log.OptionalCharSequence
import app.log.TagAndName
import java.io.PrintWriter
import java.io.StringWriter

@SuppressLint("LogNotTimber")
object CrashlyticsLogger : SubscriptionListener, EventLogger {
    /**
     * Defaults to Log.ASSERT, which is numerically above Log.ERROR, so logException writes nothing
     * to Logger2 until this is lowered; logHandler still runs.
     */
    var logLevel = Log.ASSERT
    /**
     * Receives an Error wrapping the logged exception, not the exception itself, regardless of
     * logLevel.
     */
    var logHandler: ((Throwable) -> Unit)? = null

    override fun onSubscribe(d: Subscription) = Unit

    override fun onDispose(d: Subscription) = d.dispose()

    /**
     * The bundle is ignored; at most a debug line is printed when the "FirebaseCrashlytics" tag is
     * loggable at DEBUG.
     */
    override fun logAnalyticsEvent(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Returns null for a NullCharSequence holding null or an OptionalCharSequence holding empty
     * text. Otherwise it returns "method: content", or just the method when the content is empty;
     * for example "run()" with "boom" gives "run(): boom". A plain null message falls to toString
     * and yields "run(): null".
     */
    fun formatMessage(method: String, message: CharSequence?) = when {
        // Skip 'empty' log messages
        message is NullCharSequence && message.value == null ||
                message is OptionalCharSequence && message.value?.isEmpty() == true
                -> null

        else -> {
            val content: CharSequence = if (message is DelegatingCharSequence) {
                message.delegate
            } else {
                message.toString()
            }

            if (content.isEmpty()) method else "$method: $content"
        }
    }

    /**
     * The trace, including causes, is printed into an in-memory buffer, and both writers are
     * closed in finally even if printing throws.
     */
    fun stackTraceToString(throwable: Throwable): String {
        val output = StringWriter()
        val stream = PrintWriter(output)

        try {
            throwable.printStackTrace(stream)
            return output.toString()
        } finally {
            output.close()
            stream.close()
        }
    }

    fun getCallerInfo(): TagAndName {
        try {
            val stack: Array<StackTraceElement> = Thread.currentThread().stackTrace
            // The caller is the frame right after the last frame of the logging facade
            val breadCrumb = stack.indexOfLast { it.className.endsWith("LogsKt") }
            // If the facade frame is the last one, this index is out of range and the outer catch
            // returns empty strings.
            val name = stack[breadCrumb + 1]
            val className: String = name.className // options with nested classes {xyz.sub.Main, xyz.sub.Main$Sub1, xyz.sub.Main$Sub1$Action1.invoke, xyz.sub.Main$Sub1$1.invoke, xyz.sub.Main$Sub1$1$invoke$2.invoke}
            // Keeps the nesting markers, so xyz.sub.Main$Sub1$1 gives "Main$Sub1$1".
            val tag: String = className.split('.').last()
            val methodName: String = name.methodName // options with nested functions {-set1-size-1 xyz.sub.Main$Sub1.Sub2, invoke xyz.sub.Main$Sub1$1.invoke, -set1-size-1 xyz.sub.Main$Sub1$1.XXX, invoke xyz.sub.Main$Sub1$2.invoke}, or {XXX{finally}}
            val prefix = LogSettings.tagPrefix + "-"

            return try {
                val potentialClassNames: List<String> = tag.split("$")
                val nestedFunctions: List<String> = methodName.split("$")
                // Throws when the outer class cannot be loaded, which the inner catch turns into
                // the raw tag and method.
                val (hasSubFuncs, hasSubClass, hasInstanceFuncs) = inspectClass(
                    className = className,
                    extensions = nestedFunctions,
                )

                when {
                    // Example: class Main$Sub1$1 with method invoke, where Sub1 is a field of
                    // Main, gives tag prefix+"Main" and method "Sub1".
                    hasSubClass && hasInstanceFuncs && methodName == "invoke" -> TagAndName(
                        tag = prefix + potentialClassNames[0],
                        method = potentialClassNames[potentialClassNames.lastIndex - 1],
                        prefix = prefix,
                    )

                    hasSubClass && hasInstanceFuncs -> TagAndName(
                        tag = prefix + potentialClassNames[0],
                        method = potentialClassNames[potentialClassNames.lastIndex - 1].plus(".").plus(methodName).plus("()"),
                        prefix = prefix,
                    )

                    hasInstanceFuncs -> TagAndName(
                        tag = prefix + potentialClassNames[0],
                        method = nestedFunctions.first(),
                        prefix = prefix,
                    )

                    // For Main$Sub1$1 with invoke, the numeric third segment is dropped, giving
                    // "Sub1()"; with only two segments, index 2 throws into the inner catch.
                    hasSubClass && methodName == "invoke" -> TagAndName(
                        tag = prefix + potentialClassNames[0],
                        method = potentialClassNames[1] + '(' + potentialClassNames[2].takeUnless { it.matches("[0-9]+".toRegex()) }
                            .orEmpty() + ')',
                        prefix = prefix,
                    )

                    // The nested function name goes in the parentheses unless it is "invoke", as
                    // in "Sub1(load)".
                    hasSubClass -> TagAndName(
                        tag = prefix + potentialClassNames[0],
                        method = potentialClassNames[1] + '(' + nestedFunctions[0].takeIf { it != "invoke" }
                            .orEmpty() + ')',
                        prefix = prefix,
                    )

                    hasSubFuncs -> TagAndName(
                        tag = prefix + potentialClassNames[0],
                        method = potentialClassNames[1] + '(' + methodName + ')',
                        prefix = prefix,
                    )

                    // Class name without nesting, but the method name itself contains '$'
                    potentialClassNames.size == 1 && nestedFunctions.size > 1 -> TagAndName(
                        tag = prefix + potentialClassNames[0],
                        method = nestedFunctions[0] + '(' + nestedFunctions[1] + ')',
                        prefix = prefix,
                    )

                    // With several segments but no match against fields or methods, the second
                    // segment becomes the tag.
                    potentialClassNames.size > 1 -> TagAndName(
                        tag = prefix + potentialClassNames[1],
                        method = "$methodName()",
                        prefix = prefix,
                    )

                    else -> TagAndName(
                        tag = prefix + (potentialClassNames.getOrNull(0) ?: tag), // handle empty
                        method = "$methodName()",
                        prefix = prefix,
                    )
                }
            } catch (_: Exception) {
                // Fallback keeps the unsplit tag and the raw method name.
                TagAndName(
                    tag = prefix + tag,
                    method = methodName,
                    prefix = prefix,
                )
            }
        } catch (_: Exception) {
            return TagAndName("", "", "")
        }
    }

    /**
     * require throws IllegalArgumentException, and the message wording depends on whether size
     * equals step.
     */
    fun checkWindowArgs(size: Int, step: Int) = require(size > 0 && step > 0) {
        if (size == step)
            "size $size must be greater than zero."
        else
            "Both size $size and step $step must be greater than zero."
    }

    /**
     * Only the outermost class is loaded, and only its own declared fields and methods are
     * compared, not inherited ones.
     */
    fun inspectClass(className: String, extensions: List<String>): ClassNameData {
        val classNamespaces = className.split("$")
        val clazz = Class.forName(classNamespaces.first())
        val fields = clazz.declaredFields.map { it.name }.toSet()
        val methods = clazz.declaredMethods.map { it.name }.toSet()

        // matches needs the whole last segment to be digits, as in Main$1.
        val hasSubClass = classNamespaces
            .last()
            .matches("[0-9]+$".toRegex())

        // True when any class segment or method-name segment equals a declared field name of the
        // outer class.
        val hasInstanceFuncs = classNamespaces.any { it in fields } || extensions.any { it in fields }

        val hasSubFuncs = classNamespaces.any { it in methods }

        return ClassNameData(hasSubFuncs, hasSubClass, hasInstanceFuncs)
    }

    @SuppressLint("LogNotTimber")
    fun logException(exception: Exception) {
        // The exception is wrapped before the level check, so logHandler always gets an Error
        // whose cause is the exception.
        val error = Error(exception)

        if (logLevel <= Log.ERROR) {
            // Tag and method come from the caller frame, and a null formatted message skips the
            // write.
            getCallerInfo().also { (tag, method, _) ->
                Logger2.e(tag, formatMessage(method, stackTraceToString(exception)) ?: return@also)
            }
        }

        logHandler?.invoke(error)
    }
}
