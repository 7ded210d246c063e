/*
 * Exposes the SuperTaData constructor as a function reference for combine.
 */
package app.participants

object SuperTaFactory {
    val FACTORY = ::SuperTaData
}
