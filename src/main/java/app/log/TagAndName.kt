package app.log

/**
 * Plain value holder; equality compares tag, method and prefix.
 */
data class TagAndName(val tag: String, val method: String, val prefix: String)
