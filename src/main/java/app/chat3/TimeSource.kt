/*
 * now() returns System.currentTimeMillis(), the wall-clock milliseconds since the epoch.
 */
package app.chat3

/**
 * The clock the Q&A store stamps its reads with.
 */
class TimeSource {

    fun now(): Long = System.currentTimeMillis()
}
