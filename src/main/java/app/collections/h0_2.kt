/*
 * A singleton holding one nullable throwable handler, which is null until something assigns it.
 */
package app.collections

/**
 * The logging setup StudentApp fills in at start (minified name kept, as StudentApp names it).
 * [a] receives the throwables the app's log reports ([app.log.Logger2.e] with a throwable);
 * StudentApp hands it Crashlytics' recordException.
 */
object h0_2 {
    @JvmField
    var a: ((Throwable) -> Unit)? = null
}
