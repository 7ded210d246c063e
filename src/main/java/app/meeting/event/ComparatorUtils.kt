/*
 * Builds short identity tags for log lines.
 */
package app.meeting.event

/**
 * Short descriptions of objects for the logs: class name and identity hash, without the object's own
 * (possibly long) toString.
 */
object ComparatorUtils {
    /**
     * Example: an object of class Foo with identity hash 255 gives Foo@ff. The object's own
     * toString is never called.
     */
    fun toShortString(any: Any?): String =
        if (any == null) "null" else any.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(any))

    /** [toShortString] under the name the PDF-sharing view loggers call it. */
    fun describe(any: Any?): String = toShortString(any)
}
