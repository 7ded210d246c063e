/*
 * Holds a shared no-argument lambda that does nothing.
 */
package app.deeplink

val NoOpAction = {}
