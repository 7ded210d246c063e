/*
 * Log tag, method and prefix, exposed to Java as plain fields.
 */
package app.log

data class TagAndName(@JvmField val tag: String, @JvmField val method: String, @JvmField val prefix: String)
