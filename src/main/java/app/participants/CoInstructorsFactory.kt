/*
 * Exposes the CoInstructorsData constructor as a function reference for combine.
 */
package app.participants

object CoInstructorsFactory {
    val FACTORY = ::CoInstructorsData
}
