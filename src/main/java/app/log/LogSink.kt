/*
 * Output target for log lines: tagged method messages and separate error text.
 */
package app.log

interface LogSink {
    fun write(tag: String, method: String, message: String)

    fun writeError(message: String)
}
