/*
 * Exposes the Instructors constructor as a callable function reference.
 */
package app.participants

object InstructorsFactory {
    val FACTORY = ::Instructors
}
