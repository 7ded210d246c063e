/*
 * A callback interface with a single method, execute, that takes no arguments and returns nothing.
 */
package app.conference.ui

interface VoidCallback {
    fun execute()
}
